/*
 * Orders car brands by their first-letter string: "@" sorts ahead of every other value, "#" after
 * every other value, and all remaining values are compared as plain strings.
 */
package com.jg.views;

import com.jg.beam.CarBrandListBeam;

import java.util.Comparator;

public class PinyinComparator implements Comparator<CarBrandListBeam> {

    @Override
    public int compare(CarBrandListBeam o1, CarBrandListBeam o2) {
        if (o1.getBrandFirst().equals(o2.getBrandFirst())) {
            return 0;
        } else if (o1.getBrandFirst().equals("@")
                || o2.getBrandFirst().equals("#")) {
            return -1;
        } else if (o1.getBrandFirst().equals("#")
                || o2.getBrandFirst().equals("@")) {
            return 1;
        } else {
            return o1.getBrandFirst().compareTo(o2.getBrandFirst());
        }
    }

}
