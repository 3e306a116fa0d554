/*
 * Converts between date-time text and epoch milliseconds. formatTimeToLong parses text with a
 * 24-hour or a 12-hour pattern, and formatTimeToDate renders milliseconds as year-month-day text.
 */
package com.jg.utils.mine;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期与时间戳互相转换
 */

public class DateUtil {
    //时间转换为时间戳
    // 例：formatTimeToLong("2014-12-5 00:00:00","24")
    public static long formatTimeToLong(String time, String type) {
        long date = 0;
        SimpleDateFormat sdf = null;
        // Only the exact string "24" picks the HH pattern; any other value falls through to the
        // 12-hour hh pattern, and a null type throws.
        if (type.equals("24")) {
            sdf = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");
        } else {
            sdf = new SimpleDateFormat("yyy-MM-dd hh:mm:ss");
        }
        try {
            date = sdf.parse(time).getTime();
        } catch (ParseException e) {
            // A parse failure is only printed, so the method returns 0 and callers cannot tell it
            // from the epoch itself.
            e.printStackTrace();
        }
        return date;
    }



    //时间戳转换为日期
    public static String formatTimeToDate(long date) {
        // Formats the timestamp's own calendar date in the default time zone.
        long date1 = date;
        Date d = new Date(date1);
        SimpleDateFormat sf = new SimpleDateFormat("yyy-MM-dd");
        String time = sf.format(d);
        return time;
    }

}
