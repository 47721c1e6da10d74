package app.wifi;

import java.nio.charset.StandardCharsets;

/** Decodes no hidden string: gives the bytes of the text as it is. */
public final class ByteDecoder {
    /** The UTF-8 bytes of the text. */
    public static byte[] decode(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
