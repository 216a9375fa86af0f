/*
 * Bottom sheet for adding a note to an invoice. The text field is prefilled from the
 * "lastDescription" argument. On confirm, non-empty text is sent with the invoice id through the
 * short-timeout API, while the view shows loading and an InvoiceSubmitCallback that holds this
 * sheet handles the result. Otherwise an error toast appears. The close icon only dismisses.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;

import app.network.InvoiceLoader;
import app.ui2.AppUtils;
import app.webservice.ShortTimeoutApiProvider;

public class InvoiceDescriptionSheet extends BottomSheetBase implements View.OnClickListener {
    public FragmentActivity activity;
    public ImageView closeButton;
    public EditText descriptionInput;
    public View rootView;
    public DescriptionListener listener;

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is set by onCreateView, which runs before this method.
        closeButton = rootView.findViewById(R.id.img_close);
        descriptionInput = rootView.findViewById(R.id.edt_description);

        closeButton.setOnClickListener(this);

        activity = getActivity();

        if (getArguments() != null) {
            descriptionInput.setText(getArguments().getString("lastDescription"));
        }

        AppUtils.setupConfirmButton(getString(R.string.confirm), activity, view,
                R.drawable.ripple_primary_r10, new AppUtils.ActionCallback() {
                    @Override
                    public void onAction() {
                        // The request goes out only when the helper's result for the field is
                        // above zero; otherwise the description error toast is shown.
                        if (androidx.appcompat.widget.b0_2.g(descriptionInput) > 0) {
                            // Loading is switched on before the request, and the callback holds
                            // this sheet so the result can be applied to it.
                            AppUtils.setViewLoading(getView(), true);

                            // Without arguments the note is sent with invoice id 0.
                            final int invoiceId = getArguments() != null ? getArguments().getInt("invoiceId") : 0;

                            String description = android.support.v4.media.b_2.c(descriptionInput);
                            InvoiceSubmitCallback callback = new InvoiceSubmitCallback(InvoiceDescriptionSheet.this);
                            InvoiceLoader.execute(ShortTimeoutApiProvider.getApi().addInvoiceNotes(description, invoiceId), callback);

                        } else {
                            AppUtils.showToast(getString(R.string.descErrorToast), activity);
                        }
                    }
                });
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.invoice_description_bottomsheet, container, false);
        return rootView;
    }

    /**
     * onDescriptionSaved is not called in this class.
     */
    public interface DescriptionListener {
        void onDescriptionSaved(String description);
    }
}
