/*
 * Converts text one character at a time into uppercase pinyin without tones. A character with
 * several readings contributes only its first, and a character with no reading is uppercased and
 * kept. A new output format is built on every call.
 */
package com.AlvaTix.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转大写拼音，如 "张三" 为 "ZHANGSAN"；其他字符原样保留（字母转大写）
 */
public class PingYinUtils {

    public static String getSpells(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] spells = null;
            try {
                // For characters with no pinyin, such as Latin letters and digits, this returns
                // null, and the fallback below handles them.
                spells = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            // Only the first of several readings is used, so each character always contributes the
            // same spelling wherever it appears.
            sb.append(spells != null && spells.length > 0 ? spells[0] : String.valueOf(Character.toUpperCase(c)));
        }
        return sb.toString();
    }
}
