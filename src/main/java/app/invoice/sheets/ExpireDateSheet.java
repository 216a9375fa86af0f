/*
 * Bottom sheet for picking a duration in days (0 to 30) and hours (0 to 23) with two
 * NumberPickers, then reporting it through an ExpireCallback. onViewCreated binds the views, wires
 * the confirm button and the expire button, fills both pickers and writes the first expiry text.
 * Subclasses call it first and then rewire the confirm button, retitle the sheet or hide parts of
 * it. The arguments days, hour, isUserChoosingExpireDate, isFromEditInvoice and lastTimeSelected
 * set the starting state, and onPickerChanged is an empty hook for reacting to picker changes.
 */
package app.invoice.sheets;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;

import app.ui2.AppUtils;

import app.listeners.ExpireCallback;

import java.util.ArrayList;

public class ExpireDateSheet extends BottomSheetBase implements View.OnClickListener {
    public TextView expireInvoiceButton;
    public FragmentActivity hostActivity;
    /**
     * callback must be set before the sheet is shown, because both confirm and the expire button
     * call it without a null check.
     */
    public ExpireCallback callback;
    public LinearLayout expireTimeDetail;
    public NumberPicker dayPicker, hourPicker;
    public LinearLayout firstDivider, secondDivider;
    public TextView expireAtText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.expire_date_bottom_sheet, container, false);
    }

    /**
     * Picker values are indexes into days, and the label at index i is i, so the value equals the
     * count. When isUserChoosingExpireDate is false the stored day is ignored and the picker
     * starts at 1. For example, day 5 with the flag set shows "05", and without the flag shows
     * "01".
     */
    public void setupPicker(NumberPicker picker, String[] days, long day) {
        picker.setMinValue(0);
        picker.setMaxValue(days.length - 1);
        picker.setDisplayedValues(days);

        Bundle args = getArguments();
        boolean isUserChoosingDate = false;
        if (args != null) {
            isUserChoosingDate = args.getBoolean("isUserChoosingExpireDate");
        }

        if (isUserChoosingDate) {
            picker.setValue((int) day);
        } else {
            picker.setValue(1);
        }

        // Every change goes through onPickerChanged, which does nothing in this class.
        picker.setOnValueChangedListener((picker1, oldVal, newVal) -> onPickerChanged());
    }

    public void onPickerChanged() {

    }

    /**
     * lastTimeSelected defaults to 0 when there are no arguments. AppUtils.getExpireDateText
     * builds the text from it and the given days and hours.
     */
    public void updateExpireText(long dayValue, long hourValue) {
        Bundle args = getArguments();
        long lastTimeSelected = 0L;
        if (args != null) {
            lastTimeSelected = args.getLong("lastTimeSelected");
        }
        String remaning = AppUtils.getExpireDateText(lastTimeSelected, dayValue, hourValue);
        expireAtText.setText(remaning);
    }

    @Override
    public void onClick(View v) {
        // The expire button is the only view registered with this listener, and it closes the
        // sheet before reporting the cancel.
        if (v.getId() == R.id.txt_expire_invoice) {
            dismiss();
            callback.onCancel();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // hostActivity is kept for the confirm actions here and in subclasses, which show their
        // toasts against it.
        hostActivity = getActivity();
        expireInvoiceButton = view.findViewById(R.id.txt_expire_invoice);
        expireTimeDetail = view.findViewById(R.id.li_expire_time_detail);
        firstDivider = view.findViewById(R.id.li_day_divider);
        secondDivider = view.findViewById(R.id.li_hour_divider);
        dayPicker = view.findViewById(R.id.num_pk_day);
        hourPicker = view.findViewById(R.id.num_pk_hour);
        expireAtText = view.findViewById(R.id.txt_expire_at);
        expireInvoiceButton.setOnClickListener(this);

        // Dividers are hidden below API 23
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            firstDivider.setVisibility(View.GONE);
            secondDivider.setVisibility(View.GONE);
        }

        AppUtils.setupConfirmButton(
                AppUtils.getString(R.string.confirm),
                hostActivity,
                view,
                R.drawable.ripple_primary_r10,
                () -> {
                    int days = dayPicker.getValue();
                    int hours = hourPicker.getValue();

                    // A pair of zeros is rejected with a toast and the sheet stays open. Any other
                    // pair, such as 0 days and 3 hours, is reported and the sheet closes.
                    if (days == 0 && hours == 0) {
                        AppUtils.showToast(AppUtils.getString(R.string.invoiceExpirationDateCanNotBeZeroError), hostActivity);
                    } else {
                        callback.requestRenewal(days, hours);
                        dismiss();
                    }
                }
        );

        // Labels are zero-padded to two digits, so index 7 reads "07" and index 30 reads "30". The
        // 31 entries cover 0 to 30 days.
        ArrayList<String> days = new ArrayList<>();
        for (int i = 0; i < 31; i++) {
            if (i < 10) {
                days.add("0" + i);
            } else {
                days.add(String.valueOf(i));
            }
        }
        Bundle args = getArguments();
        String[] daysArray = new String[days.size()];
        daysArray = (String[]) com.bumptech.glide.h_2.n(days).toArray(daysArray);
        long daysLong = 0;
        if (args != null) {
            daysLong = args.getLong("days");
        }

        setupPicker(dayPicker,
                daysArray,
                daysLong
        );

        // Hours use the same padding over 24 entries, 0 to 23.
        ArrayList<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(String.valueOf(i));
            }
        }
        String[] hoursArray = new String[hours.size()];
        hoursArray = (String[]) com.bumptech.glide.h_2.n(hours).toArray(hoursArray);
        long hoursLong = 0;
        Bundle selectedHourBundle = getArguments();
        if (selectedHourBundle != null) {
            hoursLong = selectedHourBundle.getLong("hour");
        }

        setupPicker(hourPicker,
                hoursArray,
                hoursLong
        );
        Bundle stballButtonArgs = getArguments();
        boolean isFromEditInvoice = false;
        if (stballButtonArgs != null) {
            isFromEditInvoice = stballButtonArgs.getBoolean("isFromEditInvoice");
        }
        // The expire button is shown only when the sheet is opened from invoice editing.
        if (isFromEditInvoice) {
            expireInvoiceButton.setVisibility(View.VISIBLE);
        } else {
            expireInvoiceButton.setVisibility(View.GONE);
        }

        Bundle chooseExpireArgs = getArguments();
        boolean isUserChoosingDeadline = false;
        if (chooseExpireArgs != null) {
            isUserChoosingDeadline = chooseExpireArgs.getBoolean("isUserChoosingExpireDate");
        }

        // Without isUserChoosingExpireDate the text uses 1 day and 1 hour, the same values
        // setupPicker gives both pickers in that case.
        if (isUserChoosingDeadline) {
            Bundle daysBundle = getArguments();
            long finalDays = 0L;
            if (daysBundle != null) {
                finalDays = daysBundle.getLong("days");
            }
            Bundle hoursBundle = getArguments();
            long finalHours = 0L;
            if (hoursBundle != null) {
                finalHours = hoursBundle.getLong("hour");
            }
            updateExpireText(finalDays, finalHours);
        } else {
            updateExpireText(1, 1);
        }
    }
}
