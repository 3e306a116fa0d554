package com.jg.utils;

public class StringUtils {

    /**
     * 判断字符串是否没为空
     * 
     * @param str
     *            要判断的字符串
     * @return true-非空 false-空
     */
    public static boolean isNoEmptyString(String str) {
        // Only "" counts as empty; null and whitespace count as non-empty.
        return !("".equals(str));

    }

    /**
     * 判断字符串是否为空
     * 
     * @param str
     *            要判断的字符串
     * @return true-空 false-非空
     */
    public static boolean isEmptyString(String str) {
        return "".equals(str);

    }

    /**
     * A coach's score as a float; a missing or blank score counts as 0.
     */
    public static float scoreOrZero(String score) {
        return (score == null || score.trim().isEmpty()) ? 0f : Float.valueOf(score);
    }
}
