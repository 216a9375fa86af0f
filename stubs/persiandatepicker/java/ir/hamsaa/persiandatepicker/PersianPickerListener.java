// A small stand-in for ir.hamsaa.persiandatepicker's listener (the persian date picker library,
// which no registry serves): what the picker reports.
package ir.hamsaa.persiandatepicker;

public interface PersianPickerListener {
    void onDateSelected(PersianDate date);

    void onDismissed();
}
