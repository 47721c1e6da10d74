package com.mediation.support;

/** Text helpers; hidden strings are not decoded here: bytes are taken as the text they are. */
public final class StringUtil {
    /** The UTF-8 text of data as it is; nothing is decoded. */
    public static String decode(byte[] data, byte[] key) {
        return com.dmtm.core.StringUtil.fromBytes(data, key);
    }

    /** The weight as a number, decimals truncated; 0 when null or not a number. */
    public static long formatWeight(String weight) {
        return com.dmtm.core.StringUtil.formatWeight(weight);
    }
}
