/*
 * Turns a "yyyy-MM-dd HH:mm:ss" end time into a countdown of hours, minutes and seconds from now,
 * with days folded into the hours.
 */
package app.nav;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {


    public static String formatCountdown(String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long day = 0;
        long hour = 0;
        long minute = 0;
        long second = 0;
        // 获取当前时间
        try {
            // Formatting now and parsing it back drops the milliseconds, so the difference comes
            // out in whole seconds.
            String startTime = sdf.format(new Date());
            Date end = sdf.parse(endTime);
            Date start = sdf.parse(startTime);
            long diff = end.getTime() - start.getTime();
            day = diff / (1000 * 60 * 60 * 24);
            hour = (diff / (1000 * 60 * 60) - day * 24);
            minute = ((diff / (1000 * 60)) - day * 24 * 60 - hour * 60);
            second = (diff / (1000) - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);
            // Checked after the split, so a past end time returns "", while a parse failure falls
            // through and returns "00:00:00".
            if (diff < 0) {
                return "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (day > 0) {
            // Days are added back into hours: 90061000 ms gives day 1, hour 1, minute 1, second 1
            // and prints "25:01:01", so hours can exceed two digits.
            hour += (day * 24);
        }
        String hh = "";
        String mm = "";
        String ss = "";
        // Values under 10 get a leading zero.
        hh = hour < 10 ? ("0" + hour) : ("" + hour);
        mm = minute < 10 ? ("0" + minute) : ("" + minute);
        ss = second < 10 ? ("0" + second) : ("" + second);
        return hh + ":" + mm + ":" + ss;
    }
}
