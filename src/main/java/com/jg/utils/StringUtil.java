/*
 * Static string helpers: a regular-expression URL check, UTF-8 URL encoding, a blank check, a
 * password grade returned as "0", "1" or "2" from the passwordStrength table, and a random
 * ordering of 0 to 6.
 */
package com.jg.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * 与字符串相关的工具类
 */
public class StringUtil {
    static String passwordStrength[] = { "0", "1", "2" }; // 密码强度

    public static boolean isUrl(String s) {
        
        String regex = "^(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
        Pattern p = Pattern.compile(regex);
        Matcher matcher = p.matcher(s);
        return matcher.matches();
    }
    
    public static String encodeURL(String url) throws UnsupportedEncodingException {
        String encode = "UTF-8";//你所需要的编码格式
        if (!TextUtils.isEmpty(url)) {
            // URLEncoder encodes the whole string, separators included, so "a b/c" becomes
            // "a+b%2Fc". Null or empty input gives "".
            return URLEncoder.encode(url, encode);
        }
        return "";
    }
    
    /**
     * 检查字符串是否为空
     */
    public static boolean isEmpty(String s) {
        // A null or whitespace-only string counts as empty.
        if (s == null || s.trim().equals("") || s.length() == 0) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * 检测密码强度
     * 弱：不满足以下条件
     * 中：至少两类字符混合，最短8位
     * 强：至少三类字符混合，最短8位
     */
    public static String checkPasswordStrength(String password) {
        char charStr;
        int len;
        int numCharFlag = 0; // 是否包含数字
        int lowerCaseFlag = 0; // 是否包含小写字母
        int upperCaseFlag = 0; // 是否包含大写字母
        int SpeciaChar = 0; // 是否包含特殊字符

        len = password.length();

        for (int j = 0; j < password.length(); j++) {
            charStr = (char) password.charAt(j);
            if ((charStr >= '0') && (charStr <= '9')) {
                numCharFlag = 1;
            } else if ((charStr >= 'a') && (charStr <= 'z')) {
                lowerCaseFlag = 1;
            } else if ((charStr >= 'A') && (charStr <= 'Z')) {
                upperCaseFlag = 1;
            } else {
                // Any char that is not an ASCII digit or letter, such as a space or a non-Latin
                // letter, counts as special.
                SpeciaChar = 1;
            }
        }
        // Counts distinct character classes, not characters. "abcD1234" has lower, upper and
        // digit, so level 3 with length 8 grades "2".
        int level = numCharFlag + lowerCaseFlag + upperCaseFlag + SpeciaChar;
        if (level >= 3 && len >= 8) { // 强
            return passwordStrength[2];
        } else if (level >= 2 && len >= 8) { // 中
            return passwordStrength[1];
        } else {
            return passwordStrength[0]; // 弱
        }
    }
    
    /** 返回0到6的一个随机排列
    * @return */
    public static int[] numberFormat(){
        int[] num = new int[]{0,1,2,3,4,5,6};
            Random r = new Random();
            int[] newNumber = new int[num.length];
            for(int i=0;i<num.length;i++){
              //从剩余的数中随机取一个
              int irdm = r.nextInt(num.length-i);
              newNumber[i] = num[irdm];
              for(int j=irdm;j<num.length-i-1;j++){
                num[j] = num[j+1];//将取出位置之后的数向前移动一位
              }
            }
            return newNumber;
    }
    
}
