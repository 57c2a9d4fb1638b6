package com.tj.framework.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Crypto {

    /**
     * Base64 (standard alphabet, padded, no line breaks) of the UTF-8 bytes.
     */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
