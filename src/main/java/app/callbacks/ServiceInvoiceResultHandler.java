/*
 * Rebinds the service invoice screen from activity results. For request 8 and request 10 alike,
 * the parcelable stored under the invoice extra is handed to bindInvoice. The base handler gets
 * the fragment activity and a null second argument.
 */
package app.callbacks;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.evredex.android.activities.BaseServiceShowAndSubmitInvoiceActivity;

import app.ui2.BaseActivityResultHandler;

public final class ServiceInvoiceResultHandler extends BaseActivityResultHandler {

    public final BaseServiceShowAndSubmitInvoiceActivity activity;

    public ServiceInvoiceResultHandler(final BaseServiceShowAndSubmitInvoiceActivity activity,
                                       final FragmentActivity fragment) {
        super(fragment, null);
        this.activity = activity;
    }

    @Override
    public void onRequest8(Intent data) {
        activity.bindInvoice(data.getParcelableExtra("invoice"));
    }

    @Override
    public void onRequest10(Intent data) {
        activity.bindInvoice(data.getParcelableExtra("invoice"));
    }
}
