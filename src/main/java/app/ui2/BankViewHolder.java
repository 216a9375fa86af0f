/*
 * Holds the selected bank's id and name along with the two text views that show the name, found
 * once in the given root view. BankSelectionListener sets the id and name and updates both views.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evredex.android.R;

public final class BankViewHolder {

    /**
     * Null until a bank is chosen through BankSelectionListener.
     */
    public Integer bankId;
    public String bankName;
    public FragmentActivity activity;
    public View rootView;
    public TextView bankNameText, creditCreditCardBankNameText;

    public BankViewHolder(View view, FragmentActivity activity) {
        this.activity = activity;
        rootView = view;
        bankNameText = rootView.findViewById(R.id.txt_bank_name);
        creditCreditCardBankNameText = rootView.findViewById(R.id.txt_credit_card_bank_name);
    }
}
