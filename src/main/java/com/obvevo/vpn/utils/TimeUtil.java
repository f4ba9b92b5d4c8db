/*
 * Formats durations given in seconds, and timestamps given in epoch milliseconds, into short
 * English display strings. The duration helpers split seconds with integer division and zero-pad
 * any part below 10. The date helpers use SimpleDateFormat or Calendar in the default time zone.
 * getEnAtTime relies on getEnCapText for the month abbreviation.
 */
package com.obvevo.vpn.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {


    /**
     * 时间转为 xminxxs 格式
     */
    public static String getTimeMinSecond(long seconds) {

        long remainderSecond = 0;       //余数秒
        long minute = seconds / 60;     //方法获取需要计算的分单位
        remainderSecond = seconds - (minute * 60);
        String secondString = "" + remainderSecond;
        if (remainderSecond < 10) {
            secondString = "0" + remainderSecond;
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (minute > 0) stringBuilder.append(minute).append("min");
        stringBuilder.append(secondString).append("s");
        return stringBuilder.toString();
    }


    /**
     * 时间转为 00:00:00 格式
     */
    public static String formatTime(long seconds) {

        long minute = 0;
        long remainderSecond = 0;       //余数秒
        long hour = seconds / 3600;     //时

        //求出剩下不够一小时的秒数
        seconds = seconds - (hour * 3600);
        minute = seconds / 60;     //方法获取需要计算的分单位
        remainderSecond = seconds - (minute * 60);

        String hourString = "" + hour;
        if (hour < 10) {
            hourString = "0" + hour;
        }
        String minuteString = "" + minute;
        if (minute < 10) {
            minuteString = "0" + minute;
        }
        String secondString = "" + remainderSecond;
        if (remainderSecond < 10) {
            secondString = "0" + remainderSecond;
        }
        return hourString + ":" + minuteString + ":" + secondString;
    }


    /**
     * 时间转为 00:00 格式
     */
    public static String formatMinTime(long seconds) {

        long minute = 0;
        long remainderSecond = 0;       //余数秒
        long hour = seconds / 3600;     //时

        //求出剩下不够一小时的秒数
        seconds = seconds - (hour * 3600);
        minute = seconds / 60;     //方法获取需要计算的分单位
        remainderSecond = seconds - (minute * 60);

        String minuteString = "" + minute;
        if (minute < 10) {
            minuteString = "0" + minute;
        }
        String secondString = "" + remainderSecond;
        if (remainderSecond < 10) {
            secondString = "0" + remainderSecond;
        }
        return minuteString + ":" + secondString;
    }


    /**
     * 获取时间并分配，年月日
     * @return 英语返回时间格式
     */
    public static String getEnDate(String time) {
        if(time == null || time.length() == 0){
            return "";
        }
        // Locale.ENGLISH keeps the month names in English whatever the device language is.
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
        Date date = new Date();
        if(time.length() > 0) {
            date.setTime(Long.parseLong(time));
        }
        String dateStr = sdf.format(date);
        return dateStr;
    }

    /**
     * 获取时间并分配，月日
     * @return 英语返回时间格式
     */
    public static String getEnDateNotYear(String time) {
        if(time == null || time.length() == 0){
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd", Locale.ENGLISH);
        Date date = new Date();
        if(time.length() > 0) {
            date.setTime(Long.parseLong(time));
        }
        String dateStr = sdf.format(date);
        return dateStr;
    }

    /**
     * The day is unpadded, while hour and minute are zero-padded on a 24-hour clock; for example,
     * hour 9 and minute 7 become "09:07". The month comes from getEnCapText, followed by the day,
     * " at " and the time.
     */
    public static String getEnAtTime(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(timestamp));
        // Calendar months run from 0, so adding 1 matches the 1 to 12 range that getEnCapText
        // expects.
        int month = c.get(Calendar.MONTH) + 1;
        int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        String hourS = hour < 10 ? "0" + String.valueOf(hour) : "" + hour;
        String minuteS = minute < 10 ? "0" + String.valueOf(minute) : "" + minute;
        return TimeUtil.getEnCapText(month) + " " + dayOfMonth + " at " + hourS + ":" + minuteS;
    }

    /**
     * 获取月份
     */
    public static String getEnCapText(int month){
        String monthText = "Jan";
        switch (month){
            case 1:
                break;
            case 2:
                monthText = "Feb";
                break;
            case 3:
                monthText = "Mar";
                break;
            case 4:
                monthText = "Apr";
                break;
            case 5:
                monthText = "May";
                break;
            case 6:
                monthText = "Jun";
                break;
            case 7:
                monthText = "Jul";
                break;
            case 8:
                monthText = "Aug";
                break;
            case 9:
                monthText = "Sep";
                break;
            case 10:
                monthText = "Oct";
                break;
            case 11:
                monthText = "Nov";
                break;
            case 12:
                monthText = "Dec";
                break;
        }
        return monthText;
    }
}
