/*
 * Static shortcut to the shared CharacterParser that returns the pinyin spelling of the input.
 */
package com.jg.utils.mine;

import com.jg.views.CharacterParser;

/**
 * 汉字转拼音，转换由 CharacterParser 完成
 */
public class PinyinUtil {

    public static String getPingYin(String inputString) {
        return CharacterParser.getInstance().getSelling(inputString);
    }
}
