/*
 * Builds a 16-character string by drawing each character independently, with equal chance, from
 * the 62 letters and digits, using a new java.util.Random on every call.
 */
package com.AlvaTix.utils;

import java.util.Random;

/**
 * 上传文件用的随机文件名
 */
public class CharacterUtils {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    public static String getRandomString() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
