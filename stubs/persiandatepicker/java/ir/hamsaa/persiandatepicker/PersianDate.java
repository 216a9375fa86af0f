// A small stand-in for the Persian (Jalali) date of ir.hamsaa.persiandatepicker (the persian date
// picker library, which no registry serves): a Jalali day with its instant, converted both ways.
package ir.hamsaa.persiandatepicker;

import java.util.Calendar;

/** A Jalali date. month is 0-based (0 = Farvardin), year and day as written. */
public class PersianDate {
    private static final String[] MONTHS = {"\u0641\u0631\u0648\u0631\u062f\u06cc\u0646", "\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a",
            "\u062e\u0631\u062f\u0627\u062f", "\u062a\u06cc\u0631", "\u0645\u0631\u062f\u0627\u062f", "\u0634\u0647\u0631\u06cc\u0648\u0631",
            "\u0645\u0647\u0631", "\u0622\u0628\u0627\u0646", "\u0622\u0630\u0631", "\u062f\u06cc", "\u0628\u0647\u0645\u0646", "\u0627\u0633\u0641\u0646\u062f"};

    public int year;
    public int month;
    public int day;
    private long timeInMillis;

    /** Today. */
    public PersianDate() {
        this(System.currentTimeMillis());
    }

    /** The Jalali day of an instant. */
    public PersianDate(long timeInMillis) {
        setTimeInMillis(timeInMillis);
    }

    /** The given Jalali day (month 0-based), at the current time of day. */
    public PersianDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        int[] g = toGregorian(year, month + 1, day);
        calendar.set(g[0], g[1] - 1, g[2]);
        setTimeInMillis(calendar.getTimeInMillis());
    }

    public final void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        int[] j = toJalali(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        year = j[0];
        month = j[1] - 1;
        day = j[2];
    }

    public final long getTimeInMillis() {
        return timeInMillis;
    }

    public final String getMonthName() {
        return MONTHS[month];
    }

    /** For example "12 Farvardin 1403", with the month's Persian name. */
    public final String toDisplayString() {
        return day + " " + getMonthName() + " " + year;
    }

    /** Days in a Jalali month (1-based). */
    public static int monthLength(int year, int month) {
        if (month <= 6) {
            return 31;
        }
        if (month <= 11) {
            return 30;
        }
        int[] next = toGregorian(year + 1, 1, 1);
        int[] last = toGregorian(year, 12, 29);
        return dayNumber(next[0], next[1], next[2]) - dayNumber(last[0], last[1], last[2]) == 2 ? 30 : 29;
    }

    // Gregorian <-> Jalali through the day number, after the well-known arithmetic algorithm.
    static int[] toJalali(int gy, int gm, int gd) {
        int[] gDays = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + gDays[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        int jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
        return new int[]{jy, jm, jd};
    }

    static int[] toGregorian(int jy, int jm, int jd) {
        jy += 1595;
        int days = -355668 + 365 * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4 + jd + (jm < 7 ? (jm - 1) * 31 : (jm - 7) * 30 + 186);
        int gy = 400 * (days / 146097);
        days %= 146097;
        if (days > 36524) {
            gy += 100 * (--days / 36524);
            days %= 36524;
            if (days >= 365) {
                days++;
            }
        }
        gy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            gy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int gd = days + 1;
        boolean leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0;
        int[] monthDays = {0, 31, leap ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int gm = 1;
        while (gm <= 12 && gd > monthDays[gm]) {
            gd -= monthDays[gm];
            gm++;
        }
        return new int[]{gy, gm, gd};
    }

    private static int dayNumber(int y, int m, int d) {
        Calendar calendar = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(y, m - 1, d);
        return (int) (calendar.getTimeInMillis() / 86_400_000L);
    }
}
