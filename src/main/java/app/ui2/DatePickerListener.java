package app.ui2;

import android.widget.TextView;

import ir.hamsaa.persiandatepicker.api.PersianPickerListener;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

/**
 * Applies a date picked in a Persian date picker to a DateFilter. It writes the date as text into
 * a TextView, copies year, one-based month, day and epoch millis into the owner, then notifies the
 * owner's listener.
 */
public final class DatePickerListener implements PersianPickerListener {
    public final boolean monthAsName;
    public final DateFilter owner;
    public final TextView dateText;

    public DatePickerListener(DateFilter owner, TextView dateText) {
        this.owner = owner;
        // Always false here, so onDateSelected takes the numeric-month branch.
        this.monthAsName = false;
        this.dateText = dateText;
    }

    @Override
    public void onDateSelected(PersianCalendar persianDate) {
        if (monthAsName) {
            dateText.setText(persianDate.day + "/" + persianDate.getMonthName() + "/" + persianDate.year);
        } else {
            // month is zero-based
            dateText.setText(persianDate.day + "/" + (persianDate.month + 1) + "/" + persianDate.year);
        }
        owner.year = persianDate.year;
        // The owner stores the month one-based, so picker month 0 becomes 1. The listener gets
        // day and month through formatDatePart, and year as a plain int.
        owner.month = persianDate.month + 1;
        owner.day = persianDate.day;
        // Kept alongside the separate fields so the owner also has the exact instant of the chosen
        // date.
        owner.timeInMillis = persianDate.getTimeInMillis();
        // The owner's listener must be set before a date is picked, because it is called without a
        // null check.
        DateFilter.DateChangeListener listener = owner.listener;
        String year = AppUtils.formatDatePart(persianDate.year);
        String month = AppUtils.formatDatePart(persianDate.month + 1);
        int day = persianDate.day;
        persianDate.getTimeInMillis();
        // Arguments go as formatted day, formatted month, then the raw year number.
        listener.onDateChanged(AppUtils.formatDatePart(day), month, persianDate.year);
    }

    @Override
    public void onDismissed() {
    }
}
