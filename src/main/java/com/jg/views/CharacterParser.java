/*
 * Shared converter from text to pinyin. The single instance is created lazily under a lock and
 * configures a pinyin4j output format once; getSelling then looks up each char with that format.
 */
package com.jg.views;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转换成拼音: each Chinese character becomes its first pinyin reading (lower case, no tone),
 * any other character is kept as it is. "奥迪A6" gives "aodiA6".
 */
public class CharacterParser {

    private static CharacterParser instance;
    /**
     * Lower case, no tone marks, and ü written as v, so 女 becomes "nv". The format is shared by
     * every call.
     */
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * synchronized keeps two threads from each creating an instance.
     */
    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    public String getSelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        // chs must not be null; an empty string gives an empty result.
        for (char c : chs.toCharArray()) {
            String[] readings = null;
            try {
                // Returns null for characters that have no pinyin, such as letters and digits.
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (readings != null && readings.length > 0) {
                // A character with several readings always uses the first one in the returned
                // array.
                buffer.append(readings[0]);
            } else {
                // Chars without a reading, or whose lookup threw, are copied unchanged.
                buffer.append(c);
            }
        }
        return buffer.toString();
    }
}
