package app.callbacks;

import com.evredex.android.activities.BaseAddProductForInvoiceActivity;

import app.adapters.ProductAdapter2;

public final class InvoiceProductItemListener implements ProductAdapter2.Marker {
    public final BaseAddProductForInvoiceActivity activity;

    public InvoiceProductItemListener(BaseAddProductForInvoiceActivity activity) {
        this.activity = activity;
    }

}
