/*
 * Checks a buy price against a sell price in a dialog and shows a single alert line under them.
 * The inputs and alert view are looked up in the constructor, with the alert hidden at first.
 * After watchInputs, every edit of either field re-runs validate. Zero and empty buy-price alerts
 * always show, while the other warnings are hidden when hideWarnings is set.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.evredex.android.R;
import com.evredex.android.utils.EditTextWithDecimalPoint;

public class PriceValidator {
    public final String lowerPriceMessage;
    public final String lowProfitMessage;
    public final String equalPriceMessage;
    public final String emptyPriceMessage;
    public final String zeroPriceMessage;

    public TextView alertText;
    public EditTextWithDecimalPoint buyPriceInput;
    public EditTextWithDecimalPoint sellPriceInput;
    /**
     * When true, the lower, low-profit and equal warnings are suppressed, but not the zero or
     * empty ones.
     */
    public boolean hideWarnings;

    public PriceValidator(View dialogView, String lowerPriceMessage, String lowProfitMessage, String equalPriceMessage, String emptyPriceMessage, String zeroPriceMessage, boolean hideWarnings) {
        this.lowerPriceMessage = lowerPriceMessage;
        this.lowProfitMessage = lowProfitMessage;
        this.equalPriceMessage = equalPriceMessage;
        this.emptyPriceMessage = emptyPriceMessage;
        this.zeroPriceMessage = zeroPriceMessage;
        this.hideWarnings = hideWarnings;
        buyPriceInput = dialogView.findViewById(R.id.edt_price_buy);
        sellPriceInput = dialogView.findViewById(R.id.edt_price);
        alertText = dialogView.findViewById(R.id.txt_alert);
        alertText.setVisibility(View.GONE);
    }

    /**
     * Call once after construction. Each call adds another pair of watchers, so validation would
     * then run more than once per edit.
     */
    public void watchInputs() {
        buyPriceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                validate();
            }
        });

        sellPriceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                validate();
            }
        });
    }

    /**
     * Checks run in a fixed order and the first match wins: zero buy price, sell below buy, buy at
     * most a fifth of sell, then equal prices.
     */
    public void validate() {
        try {
            if (sellPriceInput.getText().toString().trim().length() > 0 && buyPriceInput.getText().toString().trim().length() > 0) {
                // Parses the text with decimal formatting removed. A value that still fails to
                // parse or overflows a long throws and lands in the catch, which hides the alert.
                long sellPrice = Long.parseLong(sellPriceInput.getTextWithoutDecimalFormats());
                long buyPrice = Long.parseLong(buyPriceInput.getTextWithoutDecimalFormats());

                if (buyPrice == 0) {
                    alertText.setText(zeroPriceMessage);
                    showAlert();
                } else if (sellPrice < buyPrice) {
                    alertText.setText(lowerPriceMessage);
                    updateAlert();
                } else if (buyPrice <= (sellPrice * 0.2)) {
                    alertText.setText(lowProfitMessage);
                    updateAlert();
                } else if (sellPrice == buyPrice) {
                    alertText.setText(equalPriceMessage);
                    updateAlert();
                } else {
                    alertText.setVisibility(View.GONE);
                }
            } else if (buyPriceInput.getTextWithoutDecimalFormats().isEmpty()) {
                alertText.setText(emptyPriceMessage);
                showAlert();
            } else {
                alertText.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            alertText.setVisibility(View.GONE);
        }
    }

    public void updateAlert() {
        if (hideWarnings) {
            alertText.setVisibility(View.GONE);
        } else {
            showAlert();
        }
    }

    public void showAlert() {
        alertText.setVisibility(View.VISIBLE);
    }
}
