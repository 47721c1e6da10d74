package com.dmtm.core;

import java.nio.charset.StandardCharsets;

/** Text helpers; hidden strings are not decoded here: bytes are taken as the text they are. */
public final class StringUtil {
    /** The UTF-8 text of data as it is; key is not used, nothing is decoded. */
    public static String fromBytes(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    /** The weight as a number, decimals truncated; 0 when null or not a number. */
    public static long formatWeight(String weight) {
        if (weight == null) {
            return 0;
        }
        try {
            double value = Double.parseDouble(weight.trim());
            return Double.isFinite(value) ? (long) value : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
