// A small stand-in for ir.hamsaa.persiandatepicker (the Persian date picker library, which no
// registry serves), written for this project from the calls the app makes.
package ir.hamsaa.persiandatepicker.api;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

public interface PersianPickerListener {
    void onDateSelected(PersianCalendar persianDate);

    void onDismissed();
}
