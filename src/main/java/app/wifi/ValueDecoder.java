package app.wifi;

import java.nio.charset.StandardCharsets;

/** Decodes no hidden string: gives the text of the bytes as they are. */
public final class ValueDecoder {
    /** The UTF-8 text of data as it is. */
    public static Object decode(int kind, int index, long stamp, String name, byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
