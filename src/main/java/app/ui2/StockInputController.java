/*
 * Controls a product row's quantity and stock widgets. Plus, minus, delete and increase-stock
 * clicks go to a StockActionListener, and stock availability is shown and checked with shared red
 * or accent colouring. Raising stock goes through showStockOptions, whose ValueOptionDialog either
 * submits an unlimited change at once or opens ProductModelSheet. Both routes end in
 * submitStockIncrement, which locks the dialog, calls the incrementStock endpoint and hands the
 * reply to StockRequestCallback. errorVisible tracks whether the stock error row is showing.
 */
package app.ui2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import api.model.PaymentResult;

import app.invoice.sheets.ProductModelSheet;
import app.invoice.sheets.ValueOptionDialog;
import app.invoice.sheets.ValueOptionDialog;
import app.model2.Choice;
import app.model2.DialogInfo;
import app.model2.Product;
import app.webservice.ShortTimeoutApiProvider;

import com.evredex.android.R;
import com.evredex.android.utils.EditTextWithDecimalPoint;

public final class StockInputController implements View.OnClickListener {
    /**
     * Receives every action this controller raises, so it must be non-null before any button is
     * clicked or a delete is confirmed.
     */
    public StockActionListener listener;
    public TextView modelValueAvailableText;
    public LinearLayout countInputParent;
    public LinearLayout valueParent;
    public TextView stockErrorText;
    public TextView unitText;
    public TextView modelValueAvailable;
    public LinearLayout increaseModelValueParent;
    public TextView increaseModelValueText;
    public EditTextWithDecimalPoint countEdit;
    public LinearLayout deleteProductButton;
    public LinearLayout pricePlusButton;
    public View disableChangeQuantityView;
    public LinearLayout priceMinesButton;
    public FragmentActivity activity;
    public boolean errorVisible;
    public DecimalInputValidator validator;

    public StockInputController(FragmentActivity fragmentActivity, View view, StockActionListener stockActionListener) {
        this.listener = stockActionListener;
        this.activity = fragmentActivity;
        this.validator = new DecimalInputValidator();
        this.modelValueAvailableText = view.findViewById(R.id.txt_modelValueAvailableText);
        this.countInputParent = view.findViewById(R.id.li_countInputParent);
        this.valueParent = view.findViewById(R.id.li_valueParent);
        this.stockErrorText = view.findViewById(R.id.txt_stockError);
        this.unitText = view.findViewById(R.id.txt_unit);
        this.modelValueAvailable = view.findViewById(R.id.txt_model_value_available);
        this.increaseModelValueParent = view.findViewById(R.id.li_increase_model_value_parent);
        this.increaseModelValueText = view.findViewById(R.id.txt_increase_model_value);
        this.countEdit = view.findViewById(R.id.edt_product_count);
        this.deleteProductButton = view.findViewById(R.id.li_delete_product);
        this.pricePlusButton = view.findViewById(R.id.li_price_plus);
        this.disableChangeQuantityView = view.findViewById(R.id.disable_change_quantity_view);
        this.priceMinesButton = view.findViewById(R.id.li_price_mines);
        LinearLayout linearLayout = view.findViewById(R.id.li_countParent);
        this.increaseModelValueText.setOnClickListener(this);
        this.pricePlusButton.setOnClickListener(this);
        this.priceMinesButton.setOnClickListener(this);
        // Only these four views take clicks; onClick ignores any other id.
        this.deleteProductButton.setOnClickListener(this);
    }

    /**
     * Example: a unit titled kg shows (kg), while a null unit or a title that AppUtils.isNotEmpty
     * rejects hides the view.
     */
    public static void bindUnit(TextView textView, Choice unit) {
        if (unit != null) {
            if (!AppUtils.isNotEmpty(unit.getTitle())) {
                textView.setVisibility(8);
                return;
            } else {
                textView.setText(new StringBuilder("(").append(unit.getTitle()).append(")").toString());
                textView.setVisibility(0);
                return;
            }
        }
        textView.setVisibility(8);
    }

    public final double getCount() {
        double d;
        // Blank text counts as 0, and text that Double.parseDouble cannot read falls back to 0 in
        // the catch below, so callers never see an exception; for example, abc gives 0.0.
        if (this.countEdit.getTextWithoutDecimalFormats().length() == 0) {
            return 0.0d;
        }
        try {
            d = Double.parseDouble(this.countEdit.getTextWithoutDecimalFormats());
        } catch (Exception e) {
            d = 0.0d;
        }
        return d;
    }

    public final void hideIncreaseError() {
        this.increaseModelValueParent.setVisibility(View.GONE);
        this.errorVisible = false;
    }

    public final void showStockOptions(double stockAmount, String title, Product product, Integer productId) {
        FragmentActivity host = this.activity;
        // The anonymous listener captures stockAmount, title, product and productId. Unlimited
        // submits mode 0 with amount 0 right away. Inserting a value opens ProductModelSheet with
        // these values as arguments and a StockDialogCallback that submits mode 1.
        ValueOptionDialog.ValueOptionListener optionListener = new ValueOptionDialog.ValueOptionListener() {

            @Override
            public final void onUnlimited(Dialog dialog, View view) {
                // The option dialog and its view are passed on, so submitStockIncrement can lock
                // that dialog while the request runs.
                StockInputController.submitStockIncrement(StockInputController.this, 0, 0.0d, dialog, view, productId);
            }

            @Override
            public final void onInsertValue() {
                StockInputController controller = StockInputController.this;
                FragmentActivity sheetHost = controller.activity;
                StockDialogCallback stockCallback = new StockDialogCallback(controller, productId);
                Bundle arguments = new Bundle();
                arguments.putDouble("stockAmount", stockAmount);
                arguments.putParcelable("product", product);
                arguments.putString("title", title);
                ProductModelSheet increaseStockSheet = new ProductModelSheet();
                increaseStockSheet.presenter = stockCallback;
                increaseStockSheet.setArguments(arguments);
                increaseStockSheet.show(sheetHost.getSupportFragmentManager(), null);
            }
        };
        ValueOptionDialog stockOptionDialog = new ValueOptionDialog();
        stockOptionDialog.listener = optionListener;
        stockOptionDialog.show(host.getSupportFragmentManager(), null);
    }

    /**
     * Does nothing unless both the dialog and the view are given. While loading, back and outside
     * touches cannot cancel the dialog; turning loading off restores both and dismisses the
     * dialog.
     */
    public final void setLoading(boolean z, Dialog dialog, View view) {
        if (view == null) {
            return;
        }
        if (dialog == null) {
            return;
        }
        AppUtils.setLoading(view, z);
        if (z) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCancelable(true);
            dialog.dismiss();
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Traced cases with stockEnter true: 0 and 0 shows the error, and stockAmount 5 with value 3
     * shows it, while 3 with 5 or 0 with 2 clears it. With stockEnter false the error is always
     * cleared and the accent colour restored.
     */
    public final void validateStock(double stockAmount, double value, boolean stockEnter) {
        if (!stockEnter) {
            hideIncreaseError();
            setTextColorRes(this.modelValueAvailable, R.color.colorAccent);
            setTextColorRes(this.modelValueAvailableText, R.color.colorAccent);
        } else if (stockAmount == 0.0d && value == 0.0d) {
            showStockError();
        } else if (stockAmount > value) {
            showStockError();
        } else {
            hideIncreaseError();
            setTextColorRes(this.modelValueAvailable, R.color.colorAccent);
            setTextColorRes(this.modelValueAvailableText, R.color.colorAccent);
        }
    }

    /**
     * Only the confirm button reaches the listener, through onConfirmDelete; cancel and dismiss do
     * nothing.
     */
    public final void confirmDelete(String str) {
        DialogHelper.showPartnerDialog(this.activity,
                new DialogInfo(str, AppUtils.getString(R.string.cancelTitle), AppUtils.getString(R.string.delete)),
                new AppUtils.ConfirmListener() {
                    @Override
                    public final void onCancel() {
                    }

                    @Override
                    public final void onDismiss() {
                    }

                    @Override
                    public final void onConfirm() {
                        StockInputController.this.listener.onConfirmDelete();
                    }
                });
    }

    /**
     * The colours are reset to accent first, so an earlier red state does not linger. With z true
     * the number is shown and turns red at zero or below, for example 0 or -2. With z false the
     * unlimited text is shown in accent.
     */
    public final void showAvailableStock(double d, boolean z) {
        setTextColorRes(this.modelValueAvailable, R.color.colorAccent);
        setTextColorRes(this.modelValueAvailableText, R.color.colorAccent);
        if (z) {
            String text = AppUtils.formatNumber(d);
            if (d <= 0.0d) {
                setErrorColor();
            }
            this.modelValueAvailable.setText(text);
            return;
        }
        this.modelValueAvailable.setText(AppUtils.getString(R.string.unlimited));
    }

    /**
     * Shows the error row with the over-inventory message and turns both availability texts red.
     * hideIncreaseError undoes the row and the flag but not the colour, which its callers here
     * reset themselves.
     */
    public final void showStockError() {
        this.increaseModelValueParent.setVisibility(View.VISIBLE);
        this.errorVisible = true;
        String stockMessage = AppUtils.getString(R.string.amountEnteredIsMoreThanTheInventory);
        this.stockErrorText.setText(stockMessage);
        setErrorColor();
    }

    public final void setErrorColor() {
        setTextColorRes(this.modelValueAvailable, R.color.colorRed);
        setTextColorRes(this.modelValueAvailableText, R.color.colorRed);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.li_delete_product) {
            this.listener.onDelete();
            return;
        } else if (id == R.id.li_price_mines) {
            this.listener.onPriceMines();
            return;
        } else if (id == R.id.li_price_plus) {
            this.listener.onPricePlus();
            return;
        } else if (id != R.id.txt_increase_model_value) {
            return;
        }
        this.listener.onIncreaseModelValue();
    }

    public final void setTextColorRes(TextView textView, int i) {
        textView.setTextColor(AppUtils.getColor(i));
    }

    /**
     * Static so that StockDialogCallback and the unlimited option can call it with the controller.
     * Loading is turned on before the request, and StockRequestCallback gets the same controller,
     * dialog and view for the reply.
     */
    public static void submitStockIncrement(StockInputController controller, int mode, double stockAmount, Dialog dialog, View view, Integer productId) {
        controller.setLoading(true, dialog, view);
        // A zero amount is sent as no amount
        Double finalStockAmount = stockAmount == 0.0d ? null : Double.valueOf(stockAmount);
        ShortTimeoutApiProvider.getApi().incrementStock(finalStockAmount, mode, productId).enqueue(new StockRequestCallback(controller, dialog, view));
    }

    /**
     * Of these, onClick raises onDelete, onPriceMines, onPricePlus and onIncreaseModelValue, and
     * confirmDelete raises onConfirmDelete.
     */
    public interface StockActionListener {
        void onConfirmDelete();

        void onDelete();

        void onIncreaseModelValue();

        void onPriceMines();

        void onPricePlus();

        void onProductSelected(PaymentResult paymentResult);

        void onReset();
    }
}
