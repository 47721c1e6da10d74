package com.xiaomi.ad.mediation;

/**
 * Stand-in for the ad mediation SDK (an ad service, not rebuilt here): the error a load or a show reports.
 */
public class MMAdError {
    /** The code of a request that names no ad position. */
    public static final int NO_POSITION = -100;

    public final int errorCode;
    public String errorMessage;
    public String externalErrorCode;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
        this.externalErrorCode = String.valueOf(errorCode);
    }
}
