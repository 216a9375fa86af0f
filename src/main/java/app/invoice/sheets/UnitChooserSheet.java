/*
 * Shows the units from AppUtils.getUnits in the inherited list under a unit-chooser title.
 * UnitChooserListener handles clicks, and an optional preselected id is applied.
 */
package app.invoice.sheets;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.ItemAdapter;
import app.adapters.ItemNameOptionAdapter;
import app.model2.Choice;
import app.ui2.AppUtils;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class UnitChooserSheet extends ListBottomSheet {
    /**
     * Must be set before the sheet is dismissed and before a unit is clicked, because both call
     * it.
     */
    public Listener listener;
    public ItemNameOptionAdapter adapter;
    public ArrayList<Object> items = new ArrayList<>();
    /**
     * A value of 0 means no preselection.
     */
    public int selectedId;
    public FragmentActivity activity;

    public interface Listener extends ItemAdapter.OnItemClickListener {
        void onDismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener hears about every dismissal, including the one that follows a unit click.
        super.onDismiss(dialog);
        listener.onDismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        setDialogTitle(MyApplication.appContext.getString(R.string.chooseUnitTitle));
        adapter = new ItemNameOptionAdapter(getActivity(), items, new UnitChooserListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        List<Choice> units = AppUtils.getUnits();

        // items is a field that outlives the view, so clearing it first keeps a recreated view
        // from listing the units twice.
        items.clear();
        AppUtils.addItems(items, units, adapter);

        if (selectedId != 0) {
            adapter.selectById(selectedId);
        }
        // Selection is enabled only after any preselection has been applied.
        adapter.selectionEnabled = true;
    }

}
