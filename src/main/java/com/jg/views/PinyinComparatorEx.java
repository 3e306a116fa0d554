/*
 * Orders coaches by their first-letter string: "@" sorts ahead of every other value, "#" after
 * every other value, and all remaining values are compared as plain strings.
 */
package com.jg.views;

import com.jg.bean.mine.SelectCoachEx;

import java.util.Comparator;

public class PinyinComparatorEx implements Comparator<SelectCoachEx> {

    @Override
    public int compare(SelectCoachEx o1, SelectCoachEx o2) {
        if (o1.getFirstLetter().equals(o2.getFirstLetter())) {
            return 0;
        } else if (o1.getFirstLetter().equals("@")
                || o2.getFirstLetter().equals("#")) {
            return -1;
        } else if (o1.getFirstLetter().equals("#")
                || o2.getFirstLetter().equals("@")) {
            return 1;
        } else {
            return o1.getFirstLetter().compareTo(o2.getFirstLetter());
        }
    }

}
