package app.invoice.sheets;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.model.CheckoutResult;
import retrofit2.Call;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.ShortTimeoutApiProvider;

import com.evredex.android.R;

/**
 * Amount sheet for an invoice discount, sent with the invoice's id.
 */
public class DiscountCostDialog extends AmountInputSheet
{
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        View rootView = getView();
        String title = AppUtils.getString(R.string.discountCostStuffInvoiceBottomSheetTitle);
        AppUtils.setupDialogTitle(dialog, rootView, title);
        // Pre-fills the field with the invoice's discount.
        setAmount(getInvoice().getDiscount());
    }

    @NonNull
    @Override
    public final Call<ApiResponse<CheckoutResult>> createRequest()
    {
        // The first argument is the invoice's id; the second is the discount entered in the
        // sheet.
        return ShortTimeoutApiProvider.getApi().addDiscountCost(
                getInvoice().getInvoiceId(),
                getAmount());
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.discount_stuff_invoice_option_bottomsheet;
    }
}
