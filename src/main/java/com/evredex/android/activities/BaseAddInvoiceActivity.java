/*
 * Base form for starting an invoice: it gathers client name and phone, a date, an expiry period
 * and a social-media choice. On continue it validates them and starts the subclass's target
 * activity, passing the values as Intent extras. Subclasses supply getTargetActivity, which is
 * null here, and may extend buildIntent. onCreate sets the date to today, records the date and
 * social id for the back-press comparison, and requests invoiceInfo, whose reply
 * InvoiceAccessCallback handles. The static instance is set in onCreate, cleared in onDestroy, and
 * passed as the host to the helper views.
 */
package com.evredex.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;

import com.evredex.android.R;
import com.bumptech.glide.h_2;

import app.model2.SocialMedia;
import app.model2.UserAccount;

import java.util.ArrayList;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;
import app.ui2.AppUtils;
import app.ui2.ClientNameField;
import app.ui2.DateFilter;
import app.ui2.ExpireDateView;
import app.ui2.SocialConnectItem;
import app.callbacks.AddInvoiceCallback;
import app.callbacks.InvoiceAccessCallback;
import app.callbacks.AddInvoiceDateCallback;
import app.callbacks.AddInvoiceDialogCallback;
import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;
import api.model.InvoiceAccess;
import dialogs.ConfirmDialog;
import retrofit2.Call;

public class BaseAddInvoiceActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    public ClientNameField invoiceForm;

    public LinearLayout dateLayout;

    public TextView monthText, dayText, yearText, todayText;

    public DateFilter datePicker;

    public SocialConnectItem invoiceSettings;

    public BaseAddInvoiceActivity thisActivity;

    public ExpireDateView expiryController;

    /**
     * Captured once in onCreate from formatSelectedDate and compared again in isInvoiceModified.
     */
    public String initialDate;

    public int initialSocialId;
    /**
     * Compared with the picker in isInvoiceModified; nothing in this class assigns these two, so
     * here they keep their default of 0.
     */
    public int initialExpireDay;
    public int initialExpireHour;

    public boolean dataLoaded;

    /**
     * Subclasses such as AddStuffInvoiceActivity forward this as the unitId extra; this class does
     * not assign it.
     */
    public int unitId;

    /**
     * Holds the most recently created form until onDestroy sets it to null.
     */
    public static BaseAddInvoiceActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base_add_invoice);

        dateLayout = findViewById(R.id.li_date);

        todayText = findViewById(R.id.txt_today);
        dayText = findViewById(R.id.txt_day);
        monthText = findViewById(R.id.txt_month);
        yearText = findViewById(R.id.txt_year);

        todayText.setOnClickListener(this);
        dateLayout.setOnClickListener(this);

        thisActivity = this;
        instance = this;

        expiryController = new ExpireDateView(getWindow().getDecorView().getRootView(),
                instance,
                new AddInvoiceCallback(this));

        invoiceSettings = new SocialConnectItem(instance);

        ArrayList<SocialMedia> socialMedia = (ArrayList<SocialMedia>) AppUtils.getSocialMediaList();

        // Only the first social-media entry is bound; if the list is empty, socialId keeps
        // whatever value SocialConnectItem starts with.
        if (socialMedia.size() != 0)
            invoiceSettings.bind(socialMedia.get(0));

        initialSocialId = invoiceSettings.socialId;

        datePicker = new DateFilter(instance);

        // Start the picker on today's date; months are zero-based in the calendar.
        PersianCalendar today = new PersianCalendar();
        datePicker.day = today.day;
        datePicker.month = today.month + 1;
        datePicker.year = today.year;
        datePicker.timeInMillis = today.getTimeInMillis();
        datePicker.timeInMillis = today.getTimeInMillis();
        datePicker.applyDate(today, monthText, true);
        // The day and year labels are set directly, while applyDate is given monthText.
        dayText.setText("" + today.day);
        yearText.setText("" + today.year);

        // Taken after the fields are set to today, so the later back-press check compares against
        // today.
        initialDate = datePicker.formatSelectedDate();

        // The listener is attached after initialDate is captured, so the setup above does not go
        // through it.
        datePicker.listener = new AddInvoiceDateCallback(this);

        // The today label is visible only while the selected date is today.
        if (datePicker.isToday())
            todayText.setVisibility(View.VISIBLE);
        else
            todayText.setVisibility(View.INVISIBLE);

        Call<ApiResponse<InvoiceAccess>> infoCall = ShortTimeoutApiProvider.getApi().invoiceInfo();

        // Loading shows until InvoiceAccessCallback handles the info response.
        AppUtils.setLoading(getAnchorView(), true);
        infoCall.enqueue(new InvoiceAccessCallback(this));

        // Setup customer name & phone fields.
        UserAccount intentCustomer = getCustomerFromIntent();
        invoiceForm = new ClientNameField(this);
        invoiceForm.bindTextWatchers();
        if (intentCustomer != null)
            invoiceForm.setClient(intentCustomer);

        AppUtils.setupActionButton(getString(R.string.continueTitle),
                this,
                null,
                R.drawable.ripple_primary_r10,
                new AppUtils.ActionCallback() {
                    @Override
                    public final void onAction() {
                        ArrayList<EditText> list = new ArrayList<>();
                        // The name input is validated only while it is visible; the phone input is
                        // always validated.
                        if (invoiceForm.nameInput.getVisibility() == View.VISIBLE)
                            list.add(invoiceForm.nameInput);
                        list.add(invoiceForm.phoneInput);

                        if (AppUtils.validateAll(list) &&
                                AppUtils.validatePhone(invoiceForm.phoneInput, getString(R.string.customerPhoneInvalid), instance)) {
                            // Validate name manually.
                            if (b0_2.g(invoiceForm.nameInput) == 0
                                    && invoiceForm.nameText.getText().toString().trim().length() == 0)
                                AppUtils.showError(getString(R.string.fillCustomerName), instance);
                            else if (expiryController.pickerController.isEmpty())
                                AppUtils.showError(AppUtils.getStringRes(R.string.chooseExpireAtTimeForInvoiceError), instance);
                            else {
                                startActivity(buildIntent());
                            }
                        }
                    }
                });
    }

    @Override
    public final void onBackPressed() {
        boolean informationChanged = true;
        // Without a customer in the Intent, the form counts as unchanged only if nothing was
        // entered; with one, it must still match that customer.
        if (getCustomerFromIntent() == null) {
            // Check if nothing is entered yet.
            // Check if nothing has changed about the invoice or not.
            if (!isInvoiceModified() && b0_2.g(invoiceForm.phoneInput) == 0 &&
                    (invoiceForm.lastClientName == null || invoiceForm.lastClientName.length() == 0) &&
                    invoiceSettings.socialId == initialSocialId
            )
                informationChanged = false;
        } else {
            // Unchanged means the name and trimmed phone still equal the passed customer's, the
            // social id is unchanged, and isInvoiceModified is false.
            if (!isInvoiceModified() &&
                    getCustomerFromIntent().getName().equals(invoiceForm.lastClientName)
                    && getCustomerFromIntent().getPhone().equals(invoiceForm.getTrimmedPhone())
                    && invoiceSettings.socialId == initialSocialId
            )
                informationChanged = false;
        }

        if (informationChanged) {
            // Changed before the data loaded closes at once; only dataLoaded brings up
            // the confirm dialog.
            if (!dataLoaded) {
                finish();
            } else {
                ConfirmDialog dialog = new ConfirmDialog(this,
                        h_2.m(R.string.addInvoiceExitDialogDescription),
                        new AddInvoiceDialogCallback(this));
                dialog.show();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.li_date:
                datePicker.showPicker(dayText, monthText, yearText, true);
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    /**
     * True if the date string differs, the expiry picker is empty, or its days or hours differ
     * from the initial values; for example, 3 selected days against an initialExpireDay of 0
     * returns true.
     */
    public final boolean isInvoiceModified() {
        return
                !initialDate.equals(datePicker.formatSelectedDate())
                        ||
                        expiryController.pickerController.isEmpty()
                        ||
                        initialExpireDay != expiryController.pickerController.selectedDays
                        ||
                        initialExpireHour != expiryController.pickerController.selectedHours;
    }

    public final UserAccount getCustomerFromIntent() {
        return getIntent().getParcelableExtra("customer");
    }

    public Intent buildIntent() {
        // The target class comes from the subclass; in this class it is null.
        Intent intent = new Intent(instance, getTargetActivity());

        // Joins year, month and day with slashes, passing month and day through padTwoDigits; the
        // month is already one-based from onCreate.
        String dateString = datePicker.year + "/" +
                AppUtils.padTwoDigits(datePicker.month)
                + "/" +
                AppUtils.padTwoDigits(datePicker.day);

        intent.putExtra("date", dateString);
        intent.putExtra("clientPhone", invoiceForm.getTrimmedPhone());
        intent.putExtra("clientName", invoiceForm.lastClientName);
        // Sends the selected client object along with its name and phone taken separately.
        intent.putExtra("customer", invoiceForm.selectedClient);
        intent.putExtra("socialId", invoiceSettings.socialId);
        intent.putExtra("expireDay", expiryController.pickerController.selectedDays);
        intent.putExtra("expireHour", expiryController.pickerController.selectedHours);

        return intent;
    }

    public final View getAnchorView() {
        return AppUtils.findContentView(thisActivity);
    }

    /**
     * Subclasses override this to choose where continue leads, and buildIntent uses the class they
     * return.
     */
    public Class<?> getTargetActivity() {
        return null;
    }
}
