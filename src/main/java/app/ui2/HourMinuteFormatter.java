/*
 * Persian calendar fixed at a given time in milliseconds that returns its 24-hour hour and its
 * minute as two-digit text.
 */
package app.ui2;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.util.Calendar;

public final class HourMinuteFormatter extends PersianCalendar {
    public HourMinuteFormatter(long millis) {
        super(millis);
    }

    /**
     * Adds a leading zero below 10, e.g. 7 gives "07", while 15 stays "15".
     */
    private String padTwoDigits(int value) {
        return (value < 10) ? ("0" + value) : String.valueOf(value);
    }

    public final String getHourText() {
        return padTwoDigits(get(Calendar.HOUR_OF_DAY));
    }

    public final String getMinuteText() {
        return padTwoDigits(get(Calendar.MINUTE));
    }
}
