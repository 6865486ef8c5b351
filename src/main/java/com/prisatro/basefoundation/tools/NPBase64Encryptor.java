package com.prisatro.basefoundation.tools;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 encoding of texts sent to the server (photo file keys, watermark JSON). The text is taken
 * as UTF-8 and encoded with the standard alphabet, padded and on a single line.
 */
public class NPBase64Encryptor {

    private NPBase64Encryptor() {
    }

    /**
     * Encodes the UTF-8 bytes of str. A null text gives null, an empty text gives "".
     */
    public static String encodeString(String str) {
        if (str == null) {
            return null;
        }
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
