/*
 * Options sheet that differs from FactorOptionsSheet only in the layout it inflates; binding,
 * click routing and the listener contract are inherited unchanged.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredex.android.R;

public class SubmitServiceOptionsSheet extends FactorOptionsSheet {
    @Override
    public final int getLayoutId() {
        return R.layout.submit_service_invoice_options_bottomsheet;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
