package com.raldania.hymerapp.utils;

import java.nio.charset.StandardCharsets;

/**
 * Base64 for the nicknames the wallet binding sends and receives.
 */
public class Base64 {

    /**
     * Decodes Base64 text to a UTF-8 string. Null stays null; text that is not Base64 is returned
     * unchanged.
     */
    public static String getDecodeStr(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new String(android.util.Base64.decode(text, android.util.Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
