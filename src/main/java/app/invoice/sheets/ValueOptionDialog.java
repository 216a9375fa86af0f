/*
 * Offers two choices for a variant's value, unlimited or an entered amount, and reports the choice
 * to listener. The unlimited row passes the sheet's dialog and view to onUnlimited, then dismisses
 * unless this instance is a DefaultSheet. The insert-value row calls onInsertValue and then
 * dismisses.
 */
package app.invoice.sheets;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui2.AppUtils;

import com.evredex.android.R;

public class ValueOptionDialog extends BottomSheetBase implements View.OnClickListener
{
    public LinearLayout unlimitedLayout;
    /**
     * Must be set before either row is clicked, because onClick calls it without a null check.
     */
    public ValueOptionListener listener;
    public LinearLayout insertValueLayout;

    @Override
    public final void onClick(View view)
    {
        int id = view.getId();
        switch (id)
        {
            case R.id.li_unlimited:
                // The listener runs before any dismiss, while getDialog and getView still return
                // this sheet's dialog and view.
                listener.onUnlimited(getDialog(), getView());
                // A DefaultSheet stays open after onUnlimited; any other instance closes.
                if (!(this instanceof DefaultSheet))
                    dismiss();
                break;
            case R.id.li_insert_value:
                listener.onInsertValue();
                dismiss();
                break;
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        String title = AppUtils.getString(R.string.valueOfAvailebleWithoutQuatation);
        Dialog dialog = getDialog();
        AppUtils.setupDialogTitle(dialog, view, title);
        unlimitedLayout = view.findViewById(R.id.li_unlimited);
        insertValueLayout = view.findViewById(R.id.li_insert_value);
        unlimitedLayout.setOnClickListener(this);
        insertValueLayout.setOnClickListener(this);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.set_product_model_value_bottomsheet, container, false);
        return view;
    }

    public interface ValueOptionListener
    {
        void onUnlimited(Dialog dialog, View view);

        void onInsertValue();
    }
}
