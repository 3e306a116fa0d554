package com.jg.views.cityweiget;

import com.jg.views.CharacterParser;

/**
 * Pinyin of a city name in upper case ("北京" gives "BEIJING"), used to index and search the list.
 */
public class PinYin {

    public static String getPinYin(String input) {
        return CharacterParser.getInstance().getSelling(input).toUpperCase();
    }
}
