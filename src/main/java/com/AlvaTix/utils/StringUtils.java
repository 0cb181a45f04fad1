/*
 * Returns the first character of PingYinUtils.getSpells for a name when it is an uppercase A–Z
 * letter, otherwise "#" (also for null or empty names).
 */
package com.AlvaTix.utils;

/**
 * 名字拼音的首字母，非字母为 "#"
 */
public class StringUtils {

    public static String getHeadChar(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char head = PingYinUtils.getSpells(name).charAt(0);
        return head >= 'A' && head <= 'Z' ? String.valueOf(head) : "#";
    }
}
