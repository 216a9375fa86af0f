package app.notify;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.dialog.FirebaseDialog;
import app.model2.DialogInfo;
import app.model2.TicketSummary;
import app.network.InvoiceLoader;
import app.ui.InvoiceListFragment;
import app.ui.InvoiceUpdateCallback;
import app.ui2.AppUtils;

import base.BaseHandler;

import com.evredex.android.activities.MainActivity;
import com.evredex.android.utils.MyApplication;
import com.google.gson.Gson;

import java.util.Objects;

public final class NotificationHandler extends BaseHandler {

    public Bundle extras;
    public MainActivity activity;

    /**
     * All handling happens here: nothing runs unless the activity is available and type is
     * non-empty, and unknown types are ignored.
     */
    public NotificationHandler(Bundle extras) {
        super(1);
        this.extras = extras;
        activity = MyApplication.mainActivity;
        String type = this.extras.getString("type");
        if (AppUtils.isActivityAvailable(activity) && AppUtils.isNotEmpty(type)) {
            Objects.requireNonNull(type);
            switch (type) {
                case "TICKET":
                    handleTicket();
                    break;
                case "INVOICE":
                    handleInvoice();
                    break;
                case "GENERAL":
                    handleGeneral();
                    break;
            }
        }
    }

    /**
     * Parses again on every call; returns null when data is empty, and malformed JSON makes Gson
     * throw JsonSyntaxException.
     */
    public final TicketSummary parseData() {
        String data = extras.getString("data");
        TicketSummary summary = null;
        if (AppUtils.isNotEmpty(data)) {
            Gson gson = new Gson();
            summary = gson.fromJson(data, TicketSummary.class);
        }
        return summary;
    }

    public final void handleInvoice() {
        // The popup is shown first, even when data is missing or the invoice cannot be loaded.
        showPopup();
        if (hasValidData()) {
            int invoiceId = parseData().getInvoiceId();
            InvoiceListFragment fragment = (InvoiceListFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("invoices");
            // The fragment tagged "invoices" must be added and have an adapter, and an id of 0 is
            // skipped.
            if (fragment != null) {
                if (fragment.isAdded() && fragment.adapter != null) {
                    if (invoiceId != 0)
                        InvoiceLoader.loadInvoice(invoiceId, new InvoiceUpdateCallback(fragment));
                }
            }
        }
    }

    public final void handleTicket() {
        showPopup();
        if (hasValidData()) {
            saveUnreadTickets(parseData().getUnreadTicketCount());
            activity.runOnUiThread(new UiTask(this));
        }
    }

    public final void saveUnreadTickets(int unreadCount){
        SharedPreferences tooltipPrefs = MyApplication.appContext.getSharedPreferences("TOOLTIP", Context.MODE_PRIVATE);
        SharedPreferences userPrefs = MyApplication.appContext.getSharedPreferences("USER_DATA", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("SMS_SETTING", Context.MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("BEH_FOROUSH", Context.MODE_PRIVATE);
        tooltipPrefs.edit();
        SharedPreferences.Editor userEditor = userPrefs.edit();
        // Counts below 1 are stored as 0, e.g. -2 saves 0 and 5 saves 5.
        userEditor.putInt("UNREAD_TICKETS", unreadCount >= 1 ? unreadCount : 0);
        // apply writes to disk in the background; the new value is visible in memory at once.
        userEditor.apply();
    }

    public final boolean hasValidData() {
        return parseData() != null;
    }

    public final void handleGeneral() {
        showPopup();
    }

    public final void showPopup() {
        // The popup JSON is parsed on the UI thread, and the dialog is shown even when popup is
        // empty, with null info.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String json = extras.getString("popup");
                DialogInfo info = null;
                if (AppUtils.isNotEmpty(json)) {
                    Gson gson = new Gson();
                    info = gson.fromJson(json, DialogInfo.class);
                }
                FirebaseDialog dialog = new FirebaseDialog(activity, info, new DialogTask.NotificationCallback(new DialogTask(NotificationHandler.this)) {
                });
                dialog.show();
            }
        });
    }

    /**
     * The popup step of a handler; the dialog's listener reaches the handler through it.
     */
    public static final class DialogTask {
        public final NotificationHandler handler;

        public DialogTask(NotificationHandler handler) {
            this.handler = handler;
        }

        public static class NotificationCallback implements FirebaseDialog.FirebaseDialogListener {
            public final DialogTask parent;

            public NotificationCallback(DialogTask parent) {
                this.parent = parent;
            }
        }
    }
}
