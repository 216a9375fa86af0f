/*
 * Holds the chosen weight unit and shows it in a text view. selectUnit restores a unit by id from
 * the app's weight-unit list. showUnitPicker opens a chooser sheet; on a pick it updates the text
 * and selection and, when a listener is set, pushes the unit into the form's models and recomputes
 * their stock. The listener must be a ContextHolderListener for that step.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;

import androidx.fragment.app.FragmentActivity;
import app.adapters.ProductModelFormAdapter;
import app.callbacks.ContextHolderListener;
import app.invoice.sheets.UnitChooserSheet;
import app.model2.Choice;

import java.util.ArrayList;
import java.util.Iterator;

public final class WeightUnitPicker {
    public Choice selectedUnit;
    public UnitChangeListener listener;
    public FragmentActivity fragment;
    public TextView unitText;

    public WeightUnitPicker(View rootView, FragmentActivity host) {
        fragment = host;
        unitText = rootView.findViewById(R.id.txt_weight_unit);
    }

    /**
     * Returns 0 when no unit is selected, which is also the id the sheet receives in that case.
     */
    public final int getUnitId() {
        Choice choice = selectedUnit;
        if (choice != null) {
            return choice.getId();
        }
        return 0;
    }

    public final void selectUnit(int unitId) {
        String placeholder = AppUtils.getString(R.string.choosingWithoutColon);
        // An id of 0, or one missing from the list, shows the placeholder; a missing id also
        // leaves selectedUnit as it was.
        if (unitId != 0) {
            Iterator iterator = ((ArrayList) AppUtils.getWeightUnits()).iterator();
            while (iterator.hasNext()) {
                Choice unit = (Choice) iterator.next();
                if (unitId == unit.getId()) {
                    placeholder = unit.getTitle();
                    selectedUnit = unit;
                    break;
                }
            }
        }
        unitText.setText(placeholder);
    }

    public final void showUnitPicker() {
        FragmentActivity activity = fragment;
        int unitId = getUnitId();
        UnitChooserSheet.Listener selectionListener = new UnitChooserSheet.Listener() {

            @Override
            public final void onItemClick(Object obj) {
                Choice selected = (Choice) obj;
                WeightUnitPicker.this.unitText.setText(selected.getTitle());
                WeightUnitPicker picker = WeightUnitPicker.this;
                picker.selectedUnit = selected;
                UnitChangeListener changeListener = picker.listener;
                if (changeListener != null) {
                    // The listener is cast to ContextHolderListener to reach the form host; any
                    // other implementation throws ClassCastException here.
                    ContextHolderListener holderListener = (ContextHolderListener) changeListener;
                    holderListener.host.setModel(selected);
                    ProductModelFormAdapter adapter = holderListener.host.modelsListAdapter;
                    // Applies the new unit to every model row when the list is shown
                    if (adapter.recyclerView.getVisibility() == View.VISIBLE) {
                        for (int index = 0; index < adapter.recyclerView.getAdapter().getItemCount(); index++) {
                            ProductModelFormAdapter.ModelViewHolder holder = adapter.getViewHolder(index);
                            // Rows without a view holder are skipped, so only rows that have one
                            // receive the new unit.
                            if (holder != null) {
                                ProductFormBase modelView = holder.modelView;
                                modelView.unit = selected;
                                modelView.onStockChanged();
                            }
                        }
                    }
                    // The single-model form is recomputed whether or not the model list is
                    // visible.
                    holderListener.host.singleModel.onStockChanged();
                }
            }

            @Override
            public final void onDismiss() {
            }
        };
        UnitChooserSheet sheet = new UnitChooserSheet();
        // The sheet marks the current unit through selectedId and gets only a title as its
        // argument.
        sheet.selectedId = unitId;
        Bundle bundle = new Bundle();
        bundle.putString("title", MyApplication.appContext.getString(R.string.chooseUnitTitle));
        sheet.listener = selectionListener;
        sheet.setArguments(bundle);
        sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
    }

    /**
     * Has no methods; a listener set here only takes effect as a ContextHolderListener.
     */
    public interface UnitChangeListener {
    }
}
