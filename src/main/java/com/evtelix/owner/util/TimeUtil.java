package com.evtelix.owner.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Month (yyyy-MM) and day (yyyy-MM-dd) arithmetic. */
public class TimeUtil {
    private static SimpleDateFormat month() {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    }

    private static SimpleDateFormat day() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    private static String addMonths(String yearMonth, int months) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(month().parse(yearMonth));
        } catch (ParseException e) {
            throw new IllegalArgumentException(yearMonth, e);
        }
        c.add(Calendar.MONTH, months);
        return month().format(c.getTime());
    }

    /** The month before. */
    public static String getLastMonth(String yearMonth) {
        return addMonths(yearMonth, -1);
    }

    /** The month after. */
    public static String getPreMonth(String yearMonth) {
        return addMonths(yearMonth, 1);
    }

    /** The month after. */
    public static String getNextMonth(String yearMonth) {
        return addMonths(yearMonth, 1);
    }

    /** True for any month up to next month. */
    public static boolean isOkMonth(String yearMonth) {
        return yearMonth.compareTo(addMonths(SM.getMonth(), 1)) <= 0;
    }

    /** The day that lies days after today. */
    public static String getNextDay(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return day().format(c.getTime());
    }

    /** The day that lies days after the given one. */
    public static String getNextDayFromDay(String date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(parseDay(date));
        c.add(Calendar.DAY_OF_MONTH, days);
        return day().format(c.getTime());
    }

    /** Whole days from start to end. */
    public static int differentDays(String end, String start) {
        return (int) ((parseDay(end).getTime() - parseDay(start).getTime()) / (24L * 3600 * 1000));
    }

    /** Whole days from the given day to today (negative while it is still ahead). */
    public static int differentDaysWithNow(String date) {
        return differentDays(day().format(new Date()), date.length() > 10 ? date.substring(0, 10) : date);
    }

    private static Date parseDay(String date) {
        try {
            return day().parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }
}
