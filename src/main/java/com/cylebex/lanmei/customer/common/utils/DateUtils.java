package com.cylebex.lanmei.customer.common.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers of the publish pages.
 */
public class DateUtils {

    /**
     * date plus a number of seconds.
     */
    public static Date dateAfterHours(Date date, int seconds) {
        return new Date(date.getTime() + seconds * 1000L);
    }

    /**
     * "HH:mm" of a calendar.
     */
    public static String getHHDD(Calendar calendar) {
        return String.format(Locale.US, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }
}
