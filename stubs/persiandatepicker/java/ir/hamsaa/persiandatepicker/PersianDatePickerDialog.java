// A small stand-in for ir.hamsaa.persiandatepicker (the Persian date picker library, which no
// registry serves), written for this project from the calls the app makes.
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import ir.hamsaa.persiandatepicker.api.PersianPickerListener;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

/** A dialog with day, month and year wheels that picks a Jalali date. */
public class PersianDatePickerDialog {

    /** Title shows weekday, day, month name and year. */
    public static final int WEEKDAY_DAY_MONTH_YEAR = 1;

    private final Context context;
    private String positiveButton = "OK";
    private String negativeButton = "Cancel";
    private String todayButton = "Today";
    private boolean todayButtonVisible;
    private int minYear = 1380;
    private int maxYear = new PersianCalendar().year + 10;
    private int actionTextColor = Color.BLACK;
    private int titleColor = Color.BLACK;
    private int backgroundColor = Color.WHITE;
    private int pickerBackgroundColor = Color.TRANSPARENT;
    private boolean cancelable = true;
    private boolean showInBottomSheet;
    private int titleType;
    private PersianCalendar initDate = new PersianCalendar();
    private PersianPickerListener listener;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
    }

    public void setPositiveButtonString(String text) {
        positiveButton = text;
    }

    public void setNegativeButton(String text) {
        negativeButton = text;
    }

    public void setTodayButton(String text) {
        todayButton = text;
    }

    public void setTodayButtonVisible(boolean visible) {
        todayButtonVisible = visible;
    }

    public void setMinYear(int year) {
        minYear = year;
    }

    public void setMaxYear(int year) {
        maxYear = year;
    }

    /** The colour of the button texts. */
    public void setActionTextColor(int color) {
        actionTextColor = color;
    }

    public void setTitleColor(int color) {
        titleColor = color;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    /** The colour behind the three wheels. */
    public void setPickerBackgroundColor(int color) {
        pickerBackgroundColor = color;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** Shows the dialog at the bottom of the screen, full width. */
    public void setShowInBottomSheet(boolean bottom) {
        showInBottomSheet = bottom;
    }

    public void setTitleType(int type) {
        titleType = type;
    }

    public void setInitDate(PersianCalendar date) {
        initDate = date;
    }

    public void setListener(PersianPickerListener listener) {
        this.listener = listener;
    }

    public void show() {
        PersianCalendar date = new PersianCalendar(initDate.getTimeInMillis());
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setPadding(0, 24, 0, 24);
        title.setTextColor(titleColor);
        NumberPicker dayPicker = new NumberPicker(context);
        NumberPicker monthPicker = new NumberPicker(context);
        NumberPicker yearPicker = new NumberPicker(context);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        // In this stub the month wheel shows the numbers 1 to 12, where the library's picker shows
        // the Persian month names.
        monthPicker.setDisplayedValues(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"});
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(Math.max(minYear, maxYear));
        dayPicker.setMinValue(1);
        Runnable update = () -> {
            dayPicker.setMaxValue(PersianCalendar.monthLength(yearPicker.getValue(), monthPicker.getValue()));
            date.setPersianDate(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
            title.setText(titleType == WEEKDAY_DAY_MONTH_YEAR ? date.getWeekdayName() + " " + date.toDisplayString()
                    : date.year + "/" + (date.month + 1) + "/" + date.day);
        };
        NumberPicker.OnValueChangeListener onChange = (picker, oldValue, newValue) -> update.run();
        dayPicker.setOnValueChangedListener(onChange);
        monthPicker.setOnValueChangedListener(onChange);
        yearPicker.setOnValueChangedListener(onChange);
        Runnable select = () -> {
            PersianCalendar shown = new PersianCalendar(date.getTimeInMillis());
            yearPicker.setValue(Math.max(minYear, Math.min(maxYear, shown.year)));
            monthPicker.setValue(shown.month);
            dayPicker.setMaxValue(PersianCalendar.monthLength(yearPicker.getValue(), shown.month));
            dayPicker.setValue(shown.day);
            update.run();
        };
        select.run();

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.setBackgroundColor(pickerBackgroundColor);
        wheels.addView(yearPicker);
        wheels.addView(monthPicker);
        wheels.addView(dayPicker);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);
        root.addView(title);
        root.addView(wheels);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(root)
                .setCancelable(cancelable)
                .setPositiveButton(positiveButton, (dialog, which) -> {
                    // The date the wheels show now, also when a wheel was set without a change event.
                    update.run();
                    if (listener != null) {
                        listener.onDateSelected(new PersianCalendar(date.getTimeInMillis()));
                    }
                })
                .setNegativeButton(negativeButton, (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> {
                    if (listener != null) {
                        listener.onDismissed();
                    }
                });
        if (todayButtonVisible) {
            builder.setNeutralButton(todayButton, null);
        }
        AlertDialog dialog = builder.create();
        // For the bottom-sheet option, this stub pins an ordinary AlertDialog to the bottom of the
        // screen, where the library shows its picker in a bottom sheet dialog.
        if (showInBottomSheet && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.show();
        if (showInBottomSheet && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
                DialogInterface.BUTTON_NEUTRAL}) {
            if (dialog.getButton(which) != null) {
                dialog.getButton(which).setTextColor(actionTextColor);
            }
        }
        if (todayButtonVisible) {
            // Today moves the wheels to today's date and leaves the dialog open.
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> {
                PersianCalendar today = new PersianCalendar();
                date.setPersianDate(today.year, today.month, today.day);
                select.run();
            });
        }
    }
}
