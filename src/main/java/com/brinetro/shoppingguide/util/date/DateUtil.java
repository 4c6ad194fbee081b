/*
 * Reads calendar fields from a millisecond timestamp in the device's default time zone.
 */
package com.brinetro.shoppingguide.util.date;

import java.util.Calendar;

public class DateUtil {

    public static int getMonth(long millis) {
        // Calendar months start at 0, so 1 is added; a January time gives 1.
        return calendar(millis).get(Calendar.MONTH) + 1;
    }

    public static int getDay(long millis) {
        return calendar(millis).get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
