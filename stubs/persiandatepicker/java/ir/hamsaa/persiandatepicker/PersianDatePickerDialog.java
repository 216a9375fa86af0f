// A small stand-in for ir.hamsaa.persiandatepicker.PersianDatePickerDialog (the persian date
// picker library, which no registry serves): a dialog with year, month and day wheels in the
// Jalali calendar, an apply, a cancel and an optional today button.
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public class PersianDatePickerDialog {
    /** Title: weekday, day, month and year of the picked date. */
    public static final int WEEKDAY_DAY_MONTH_YEAR = 1;

    private final Context context;
    private String positiveString = "OK";
    private String negativeString = "Cancel";
    private String todayString = "Today";
    private boolean todayButtonVisible;
    private int minYear = 1300;
    private int maxYear = new PersianDate().year;
    private long initDate = System.currentTimeMillis();
    private int actionTextColor;
    private int titleColor;
    private int negativeTextColor;
    private int todayTextColor;
    private boolean cancelable = true;
    private boolean showInBottomSheet;
    private int titleType = WEEKDAY_DAY_MONTH_YEAR;
    private PersianPickerListener listener;
    private AlertDialog dialog;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
    }

    public PersianDatePickerDialog setPositiveString(String text) {
        positiveString = text;
        return this;
    }

    public PersianDatePickerDialog setNegativeString(String text) {
        negativeString = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButton(String text) {
        todayString = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButtonVisible(boolean visible) {
        todayButtonVisible = visible;
        return this;
    }

    public PersianDatePickerDialog setMinYear(int year) {
        minYear = year;
        return this;
    }

    public PersianDatePickerDialog setMaxYear(int year) {
        maxYear = year;
        return this;
    }

    /** The day the wheels open on. */
    public PersianDatePickerDialog setInitDate(long timeInMillis) {
        initDate = timeInMillis;
        return this;
    }

    public PersianDatePickerDialog setActionTextColor(int color) {
        actionTextColor = color;
        return this;
    }

    public PersianDatePickerDialog setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public PersianDatePickerDialog setNegativeTextColor(int color) {
        negativeTextColor = color;
        return this;
    }

    public PersianDatePickerDialog setTodayTextColor(int color) {
        todayTextColor = color;
        return this;
    }

    public PersianDatePickerDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Kept for the library's API; the stand-in always shows a centred dialog. */
    public PersianDatePickerDialog setShowInBottomSheet(boolean inBottomSheet) {
        showInBottomSheet = inBottomSheet;
        return this;
    }

    public PersianDatePickerDialog setTitleType(int titleType) {
        this.titleType = titleType;
        return this;
    }

    public PersianDatePickerDialog setListener(PersianPickerListener listener) {
        this.listener = listener;
        return this;
    }

    /** The shown dialog (null before show). */
    public AlertDialog getDialog() {
        return dialog;
    }

    public void show() {
        PersianDate start = new PersianDate(initDate);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(titleColor);
        NumberPicker year = wheel(minYear, Math.max(maxYear, minYear), Math.min(Math.max(start.year, minYear), maxYear));
        NumberPicker month = wheel(1, 12, start.month + 1);
        NumberPicker day = wheel(1, PersianDate.monthLength(year.getValue(), month.getValue()), start.day);
        NumberPicker.OnValueChangeListener fit = (picker, oldValue, newValue) -> {
            day.setMaxValue(PersianDate.monthLength(year.getValue(), month.getValue()));
            title.setText(picked(year, month, day).toDisplayString());
        };
        year.setOnValueChangedListener(fit);
        month.setOnValueChangedListener(fit);
        day.setOnValueChangedListener(fit);
        title.setText(picked(year, month, day).toDisplayString());

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.addView(year);
        wheels.addView(month);
        wheels.addView(day);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(title);
        content.addView(wheels);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(content)
                .setCancelable(cancelable)
                .setPositiveButton(positiveString, (d, which) -> {
                    if (listener != null) {
                        listener.onDateSelected(picked(year, month, day));
                    }
                })
                .setNegativeButton(negativeString, (d, which) -> d.dismiss())
                .setOnDismissListener(d -> {
                    if (listener != null) {
                        listener.onDismissed();
                    }
                });
        if (todayButtonVisible) {
            builder.setNeutralButton(todayString, null);
        }
        dialog = builder.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(actionTextColor);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(negativeTextColor);
        if (todayButtonVisible) {
            // Today moves the wheels to today and keeps the dialog open.
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(todayTextColor);
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> {
                PersianDate today = new PersianDate();
                year.setValue(today.year);
                month.setValue(today.month + 1);
                day.setMaxValue(PersianDate.monthLength(today.year, today.month + 1));
                day.setValue(today.day);
                title.setText(today.toDisplayString());
            });
        }
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    private static PersianDate picked(NumberPicker year, NumberPicker month, NumberPicker day) {
        return new PersianDate(year.getValue(), month.getValue() - 1, day.getValue());
    }
}
