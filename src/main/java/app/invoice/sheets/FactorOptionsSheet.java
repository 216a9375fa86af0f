/*
 * Options bottom sheet with a description row, an edit row and a close icon. The layout comes from
 * getLayoutId, which returns 0 here, so a subclass supplies the real layout. After the view
 * exists, bindViews finds the three views and routes their clicks to onClick. Description and edit
 * notify the listener and then dismiss; close only dismisses.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evredex.android.R;

public class FactorOptionsSheet extends BottomSheetBase implements View.OnClickListener {
    public LinearLayout descriptionRow, editRow;
    public ImageView closeButton;
    public OptionsListener listener;
    public View rootView;


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The resource id comes from the overridable getLayoutId, so one inflation path serves
        // every subclass.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
    }

    @LayoutRes
    public int getLayoutId() {
        return 0;
    }

    /**
     * Public and non-final, so a subclass can bind extra views; the ids used here must exist in
     * whatever layout getLayoutId returns.
     */
    public void bindViews() {
        descriptionRow = rootView.findViewById(R.id.li_factor_description);
        editRow = rootView.findViewById(R.id.li_edit_factor);
        closeButton = rootView.findViewById(R.id.img_close);

        descriptionRow.setOnClickListener(this);
        editRow.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.li_factor_description:
                // The listener must be assigned before these rows are tapped; it is told first and
                // the sheet closes after.
                listener.onDescriptionClicked();
                dismiss();
                break;

            case R.id.li_edit_factor:
                listener.onEditClicked();
                dismiss();
                break;

            case R.id.img_close:
                dismiss();
                break;
        }
    }


    /**
     * Only onEditClicked and onDescriptionClicked are called in this class; onOpen and onClose are
     * not.
     */
    public interface OptionsListener {
        void onEditClicked();

        void onDescriptionClicked();

        void onOpen();

        void onClose();
    }
}
