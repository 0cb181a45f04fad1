/*
 * Matches a name against a search by uppercasing the input and looking for it in the name's full
 * uppercase pinyin, then in a string made of each character's first pinyin letter. Null input or
 * an empty search never matches.
 */
package com.AlvaTix.utils;

/**
 * 按拼音搜索名字：全拼或各字首字母包含输入（不区分大小写）即匹配
 */
public class LocalGroupSearch {

    public static boolean contains(String name, String search) {
        if (name == null || search == null || search.isEmpty()) {
            return false;
        }
        String key = search.toUpperCase();
        StringBuilder initials = new StringBuilder();
        for (char c : name.toCharArray()) {
            initials.append(PingYinUtils.getSpells(String.valueOf(c)).charAt(0));
        }
        return PingYinUtils.getSpells(name).contains(key) || initials.toString().contains(key);
    }
}
