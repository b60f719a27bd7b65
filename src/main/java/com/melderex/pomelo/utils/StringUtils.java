/*
 * Treats null, empty and whitespace-only strings alike as empty, because the string is trimmed
 * before it is compared.
 */
package com.melderex.pomelo.utils;

public class StringUtils {

    public static boolean isEmpty(String content) {
        return content == null || "".equals(content.trim());
    }
}
