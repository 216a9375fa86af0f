// A small stand-in for ir.hamsaa.persiandatepicker (the Persian date picker library, which no
// registry serves), written for this project from the calls the app makes.
package ir.hamsaa.persiandatepicker.util;

import java.util.Calendar;

/**
 * An instant with its Jalali (Solar Hijri) date: year, month (0-based) and day. The conversion
 * counts days from 1 Farvardin 1400 = 21 March 2021 and uses the 33-year leap rule, exact for
 * the years this app shows.
 */
public class PersianCalendar {

    // Farvardin ... Esfand, Saturday ... Friday
    private static final String[] MONTHS = {"\u0641\u0631\u0648\u0631\u062f\u06cc\u0646",
            "\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a", "\u062e\u0631\u062f\u0627\u062f", "\u062a\u06cc\u0631",
            "\u0645\u0631\u062f\u0627\u062f", "\u0634\u0647\u0631\u06cc\u0648\u0631", "\u0645\u0647\u0631",
            "\u0622\u0628\u0627\u0646", "\u0622\u0630\u0631", "\u062f\u06cc", "\u0628\u0647\u0645\u0646",
            "\u0627\u0633\u0641\u0646\u062f"};
    private static final String[] WEEKDAYS = {"\u0634\u0646\u0628\u0647", "\u06cc\u06a9\u0634\u0646\u0628\u0647",
            "\u062f\u0648\u0634\u0646\u0628\u0647", "\u0633\u0647\u200c\u0634\u0646\u0628\u0647",
            "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647", "\u067e\u0646\u062c\u0634\u0646\u0628\u0647",
            "\u062c\u0645\u0639\u0647"};
    private static final int ANCHOR_YEAR = 1400;

    public int year;
    public int month;
    public int day;
    private long timeInMillis;

    public PersianCalendar() {
        this(System.currentTimeMillis());
    }

    public PersianCalendar(long timeInMillis) {
        this.timeInMillis = timeInMillis;
        int days = daysFromAnchor(timeInMillis);
        year = ANCHOR_YEAR;
        while (days < 0) {
            year--;
            days += yearLength(year);
        }
        while (days >= yearLength(year)) {
            days -= yearLength(year);
            year++;
        }
        month = 0;
        while (days >= monthLength(year, month)) {
            days -= monthLength(year, month);
            month++;
        }
        day = days + 1;
    }

    public static boolean isLeap(int year) {
        int r = Math.floorMod(year, 33);
        return r == 1 || r == 5 || r == 9 || r == 13 || r == 17 || r == 22 || r == 26 || r == 30;
    }

    private static int yearLength(int year) {
        return isLeap(year) ? 366 : 365;
    }

    /** Days in a month (0-based): 31 in the first six, 30 in the next five, 29 or 30 in Esfand. */
    public static int monthLength(int year, int month) {
        return month < 6 ? 31 : month < 11 ? 30 : isLeap(year) ? 30 : 29;
    }

    /** Local calendar days from 21 March 2021 to the day of the instant. */
    private static int daysFromAnchor(long millis) {
        Calendar anchor = Calendar.getInstance();
        anchor.clear();
        anchor.set(2021, Calendar.MARCH, 21);
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(millis);
        Calendar midnight = Calendar.getInstance();
        midnight.clear();
        midnight.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        return (int) Math.round((midnight.getTimeInMillis() - anchor.getTimeInMillis()) / 86400000d);
    }

    private static int jalaliDaysFromAnchor(int year, int month, int day) {
        int days = day - 1;
        for (int m = 0; m < month; m++) {
            days += monthLength(year, m);
        }
        for (int y = ANCHOR_YEAR; y < year; y++) {
            days += yearLength(y);
        }
        for (int y = year; y < ANCHOR_YEAR; y++) {
            days -= yearLength(y);
        }
        return days;
    }

    /** The same time of day on the Jalali date year/month (0-based)/day. */
    public PersianCalendar setPersianDate(int year, int month, int day) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(timeInMillis);
        date.add(Calendar.DAY_OF_MONTH, jalaliDaysFromAnchor(year, month, day) - daysFromAnchor(timeInMillis));
        timeInMillis = date.getTimeInMillis();
        this.year = year;
        this.month = month;
        this.day = day;
        return this;
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }

    /** A field of the instant in the local Gregorian calendar, e.g. Calendar.HOUR_OF_DAY. */
    public int get(int field) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(timeInMillis);
        return date.get(field);
    }

    public String getMonthName() {
        return MONTHS[month];
    }

    public String getWeekdayName() {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(timeInMillis);
        return WEEKDAYS[date.get(Calendar.DAY_OF_WEEK) % 7];
    }

    /** For example "13 Khordad 1370", with the month name in Persian. */
    public String toDisplayString() {
        return day + " " + getMonthName() + " " + year;
    }
}
