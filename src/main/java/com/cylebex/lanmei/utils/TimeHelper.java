package com.cylebex.lanmei.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time helpers.
 */
public class TimeHelper {

    /** Now, in epoch milliseconds. */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** A "yyyy-MM-dd" date, e.g. a birthday; null when it does not parse. */
    public static Date stringToData(String date) {
        return dateFromString(date, "yyyy-MM-dd");
    }

    /** The date in the given pattern; null when it does not parse. */
    public static Date dateFromString(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** Whole years from the birthday to today; 0 for null or a future date. */
    public static int getAge(Date birthday) {
        if (birthday == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    /**
     * The span from begin to end (epoch ms) as shown on an order: "05-20 14:00-16:00" on one day,
     * "05-20 22:00-05-21 02:00" across days.
     */
    public static String getTimeDifference(long begin, long end) {
        SimpleDateFormat day = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(begin);
        Calendar e = Calendar.getInstance();
        e.setTimeInMillis(end);
        boolean sameDay = b.get(Calendar.YEAR) == e.get(Calendar.YEAR)
                && b.get(Calendar.DAY_OF_YEAR) == e.get(Calendar.DAY_OF_YEAR);
        String endText = sameDay
                ? new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(end))
                : day.format(new Date(end));
        return day.format(new Date(begin)) + "-" + endText;
    }

    /** Remaining whole seconds of a countdown, rounded up: 59001 ms gives "60秒". */
    public static String getTimeSecond(long millis) {
        long seconds = (millis + 999) / 1000;
        return seconds + "秒";
    }
}
