/*
 * Converts between "yyyy-MM-dd HH:mm:ss" text, epoch millis and display strings. It parses text to
 * millis as a long or as a string, and formats a millisecond duration as [hh:]mm:ss. It also
 * formats millis as yyyy/MM/dd and describes elapsed time in relative units. Parsing uses the
 * default time zone and returns 0 or "" when it fails.
 */
package app.timing;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static long parseToMillis(String time){
        long ret=0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d1 = sdf.parse(time);
            ret=d1.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
    public static String parseToMillisString(String time){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String ret = "";
        // Only the empty string is filtered out. A null or malformed value reaches the parser,
        // which throws, and the catch leaves "" as the result.
        if(!"".equals(time)){
            try{
                Date d1 = dateFormat.parse(time);
                ret = String.valueOf(d1.getTime());
            } catch(Exception exception) {
                System.out.println("参数为空！");
            }
        }
        return ret;
    }
    public static String formatDuration(int duration){
        // Input is milliseconds, truncated to whole seconds. For example, 3725000 gives 1 h 2 min
        // 5 s, or "01:02:05". Hours appear only when above zero, so 65000 gives "01:05".
        duration/=1000;
        int minute=duration/60;
        int hour=minute/60;
        minute=minute%60;
        int second=duration%60;
        StringBuffer stringBuffer=new StringBuffer();
        if(hour>0) {
            if (hour < 10) {
                stringBuffer.append("0" + hour + ":");
            } else {
                stringBuffer.append(hour + ":");
            }
        }
        if (minute != 0) {
            if (minute > 9) {
                stringBuffer.append(minute + ":");
            } else {
                stringBuffer.append("0" + minute + ":");
            }
        } else {
            stringBuffer.append("00:");
        }
        if (second != 0) {
            if (second > 9) {
                stringBuffer.append("" + second);
            } else {
                stringBuffer.append("0" + second);
            }
        } else {
            stringBuffer.append("00");
        }
        if("00:000".equals(stringBuffer.toString())){
            return "00:00";
        }
        return stringBuffer.toString();
    }
    /**
     * Only longlTime is formatted. The date is checked just for null, so a null date returns null
     * even when the time is valid.
     */
    public static String formatDate(Date date, long longlTime) {
        if (date == null) {
            return null;
        }
        Date now = new Date();
        long longTime = now.getTime();
        long longDate = date.getTime();
        String paramDate = new SimpleDateFormat("yyyy/MM/dd").format(longlTime);
        return paramDate;
    }
    public static String describeAgo(Date date) {
        if (date == null) {
            return null;
        }
        Date now = new Date();
        long longTime = now.getTime();
        long longDate = date.getTime();
        long d_time = longTime-longDate;
        // Uses fixed unit lengths: 372 days for a year and 31 days for a month. The checks are
        // strict, so 5400000 ms gives "1" in hours and exactly 60000 ms falls to the last branch.
        // A future date gives a negative difference and also lands in the last branch.
        if(d_time>32140800000L){
            return d_time/32140800000L+"年前";
        }else if(d_time>2678400000L){
            return d_time/2678400000L+"个月前";
        }else if(d_time>86400000){
            return d_time/86400000L+"天前";
        }else if(d_time>3600000L){
            return d_time/3600000L+"个小时前";
        }else if(d_time>60000L){
            return d_time/60000L+"分钟前";
        }else{
            return "刚刚";
        }

    }

    /**
     * Turns the millis into a Date and returns describeAgo's text for it.
     */
    public static String timeAgo(long timeLong){
        String oriDatetime = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat format = new SimpleDateFormat(oriDatetime);
        Long longTime = new Long(timeLong);
        long time =longTime.longValue();
        Date date = new Date(time);
        String result = describeAgo(date);
        return result;
    }
    /**
     * Passes the same millis as both arguments, so the result is that instant as yyyy/MM/dd in the
     * default time zone.
     */
    public static String formatDateMillis(long timeLong){
        Long longTime = new Long(timeLong);
        long time =longTime.longValue();
        Date date = new Date(time);
        String result = TimeUtils.formatDate(date,timeLong);
        return result;
    }
}
