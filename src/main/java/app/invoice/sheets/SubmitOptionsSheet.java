/*
 * Options sheet for submitting a stuff invoice, extending FactorOptionsSheet with five clickable
 * rows. The add-product and customer-information rows report through the inherited listener, cast
 * to this sheet's Listener. The discount, packing and shipping rows each close this sheet and open
 * a dedicated cost sheet for the current invoice. The texts of the user-information row switch
 * between completing and editing, based on the isInvoiceAddressCompleted argument.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.SubmitInvoiceCallback;
import app.callbacks.SubmitInvoiceCallbackTwo;
import app.callbacks.SubmitInvoiceCallbackThree;
import app.callbacks.StuffOptionsListener;
import app.model2.Invoice;
import app.ui2.AppUtils;

import com.evredex.android.R;
import com.evredex.android.activities.SubmitStuffInvoiceActivity;

public class SubmitOptionsSheet extends FactorOptionsSheet {
    /**
     * Must be a StuffOptionsListener, because the cost rows cast it to reach the
     * SubmitStuffInvoiceActivity that holds the invoice.
     */
    public Listener listener2;
    public TextView userInformationTitle, userInformationDesc;
    public LinearLayout addProductButton, shippingCostLayout, packingCostLayout, discountCostLayout;

    /**
     * The inherited listener field must implement this interface, since onClick casts it for the
     * add-product and user-information rows.
     */
    public interface Listener extends OptionsListener {
        void onAddProductClick();
        void onCompleteInformationClick();
    }

    @Override
    public void bindViews() {
        // The base views are bound first. The lookups below rely on rootView already holding the
        // inflated layout.
        super.bindViews();
        userInformationDesc = rootView.findViewById(R.id.txt_userInformationDesc);
        userInformationTitle = rootView.findViewById(R.id.txt_userInformationTitle);
        addProductButton = rootView.findViewById(R.id.li_add_product);
        discountCostLayout = rootView.findViewById(R.id.li_discountCost);
        packingCostLayout = rootView.findViewById(R.id.li_packingCost);
        shippingCostLayout = rootView.findViewById(R.id.li_shippingCost);
        // Every row sends its clicks to onClick on this sheet.
        rootView.findViewById(R.id.li_completion_user_information).setOnClickListener(this);
        discountCostLayout.setOnClickListener(this);
        shippingCostLayout.setOnClickListener(this);
        packingCostLayout.setOnClickListener(this);
        addProductButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler sees every click first. The switch then handles only this sheet's rows,
        // and any other id passes through untouched.
        super.onClick(v);
        switch (v.getId()) {
            // The add-product and user-information rows notify the listener first, then close the
            // sheet.
            case R.id.li_add_product:
                ((Listener) listener).onAddProductClick();
                dismiss();
                break;
            case R.id.li_completion_user_information:
                ((Listener) listener).onCompleteInformationClick();
                dismiss();
                break;
            // Each cost row follows the same order: close this sheet, then build a new sheet with
            // the invoice under "invoice" and attach a callback bound to the submit activity. The
            // new sheet is shown through that activity's fragment manager rather than this
            // sheet's, which has just been dismissed.
            case R.id.li_discountCost: {
                dismiss();
                SubmitStuffInvoiceActivity activity = ((StuffOptionsListener) listener2).activity;
                FragmentActivity hostActivity = activity.activity;
                Invoice invoice = activity.invoice;
                SubmitInvoiceCallback discountCallback = new SubmitInvoiceCallback(activity);
                DiscountCostDialog discountSheet = new DiscountCostDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("invoice", invoice);
                discountSheet.setArguments(bundle);
                discountSheet.callback = discountCallback;
                discountSheet.show(hostActivity.getSupportFragmentManager(), null);
                break;
            }
            // Same flow as the discount row, with a PackingCostBottomSheet and a
            // SubmitInvoiceCallbackTwo.
            case R.id.li_packingCost: {
                dismiss();
                SubmitStuffInvoiceActivity activity = ((StuffOptionsListener) listener2).activity;
                FragmentActivity hostActivity = activity.activity;
                Invoice invoice = activity.invoice;
                SubmitInvoiceCallbackTwo packingCallback = new SubmitInvoiceCallbackTwo(activity);
                PackingCostBottomSheet packingSheet = new PackingCostBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putParcelable("invoice", invoice);
                packingSheet.setArguments(bundle);
                packingSheet.callback = packingCallback;
                packingSheet.show(hostActivity.getSupportFragmentManager(), null);
                break;
            }
            // Same flow again, with ShippingCostSheet and SubmitInvoiceCallbackThree.
            case R.id.li_shippingCost: {
                dismiss();
                SubmitStuffInvoiceActivity activity = ((StuffOptionsListener) listener2).activity;
                FragmentActivity hostActivity = activity.activity;
                Invoice invoice = activity.invoice;
                SubmitInvoiceCallbackThree shippingCallback = new SubmitInvoiceCallbackThree(activity);
                ShippingCostSheet shippingSheet = new ShippingCostSheet();
                Bundle bundle = new Bundle();
                bundle.putParcelable("invoice", invoice);
                shippingSheet.setArguments(bundle);
                shippingSheet.callback = shippingCallback;
                shippingSheet.show(hostActivity.getSupportFragmentManager(), null);
                break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Layout id for the inherited getLayoutId hook. The layout must contain every id bound in
        // bindViews.
        return R.layout.submit_stuff_invoice_options_bottomsheet;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        boolean isInvoiceAddressCompleted = false;
        if (args != null) {
            isInvoiceAddressCompleted = args.getBoolean("isInvoiceAddressCompleted");
        }

        int title, desc;
        // A completed address switches both texts to the edit wording. A missing argument counts
        // as not completed and gives the complete wording.
        if (isInvoiceAddressCompleted) {
            title = R.string.editInvoiceFromSeller;
            desc = R.string.editInvoiceReciverDataFromCustomer;
        } else {
            title = R.string.completeInvoiceFromSeller;
            desc = R.string.completeInvoiceReciverDataFromCustomer;
        }

        // These views are assigned in bindViews, which must have run before this point.
        userInformationTitle.setText(AppUtils.getString(title));
        userInformationDesc.setText(AppUtils.getString(desc));
    }
}
