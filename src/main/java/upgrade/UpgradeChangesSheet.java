/*
 * Bottom sheet that shows an update's change notes and an action button styled from the Update
 * stored in its arguments. Its click handler works only when UpgradeDialog has set the callback
 * field before showing the sheet.
 */
package upgrade;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evredex.android.R;

import app.model2.Update;

import app.ui2.AppUtils;
import app.invoice.sheets.BottomSheetBase;

public class UpgradeChangesSheet extends BottomSheetBase {
    /**
     * Set directly on the instance rather than stored in the arguments, so it is absent after the
     * sheet is recreated.
     */
    public ChangesCallback callback;

    public TextView changesText, buttonText;
    public CardView actionCard;

    /**
     * Reads the Update saved under the "update" key; returns null when there are no arguments or
     * no such entry.
     */
    public final Update getUpdate() {
        Bundle bundle = getArguments();
        Update info = bundle != null ? bundle.getParcelable("update") : null;
        return info;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity();

        changesText = (TextView) view.findViewById(R.id.txt_upgradeChanges);
        buttonText = (TextView) view.findViewById(R.id.txt_upgradeDialogButton);
        actionCard = (CardView) view.findViewById(R.id.crd_upgradeDialogButton);

        AppUtils.setSheetTitle(this.getDialog(), view, AppUtils.getString(R.string.newVersionChanges));

        // Without an Update, the layout's default text and colours remain and the card gets no
        // click handler.
        if(getUpdate() != null){
            // Empty change notes leave the layout's text as it is.
            if (AppUtils.isNotEmpty(getUpdate().getChanges()))
                AppUtils.setText(changesText, getUpdate().getChanges());

            buttonText.setText(getUpdate().buttonText);
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse.
            buttonText.setTextColor(Color.parseColor(getUpdate().buttonTextColor));
            AppUtils.setCardColor(actionCard, getUpdate().buttonColor);

            // A sheet recreated by its screen (a rotation) has no callback and its card no click.
            if (callback != null)
                actionCard.setOnClickListener(new ChangesButtonListener(this));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.upgrade_changes_bottom_sheet, container, false);
    }

    public interface ChangesCallback {
    }
}
