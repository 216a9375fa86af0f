/*
 * Lists provinces for selection. It uses the "provinces" argument when that is non-empty and
 * otherwise loads them over the network with a loading indicator, with the result handled by
 * InvoiceListCallback. showProvinces fills the shared items list, turns selection on according to
 * "showSelectedProvince", and preselects the "selectedProvinceId" entry. Row clicks go to
 * InvoiceSelectionListener.
 */
package app.invoice.sheets;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;

import app.adapters.ItemAdapter;
import app.adapters.TextItemAdapter;
import app.model2.NamedItem;
import app.network.ProvinceLoader;
import app.ui2.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ProvincePickerSheet extends ListBottomSheet
        implements View.OnClickListener {
    /**
     * Matches the 0 that Bundle.getInt returns for a missing key, so an absent id means no
     * preselection.
     */
    public static final int NO_ID = 0;

    public ProvinceListener listener;
    public FragmentActivity activity;
    /**
     * Shared with the adapter and refilled in place by showProvinces.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public TextItemAdapter adapter;

    /**
     * Uses adapter, so it may only be called after onViewCreated has created it.
     */
    public void showProvinces(List<NamedItem> provinces) {
        items.clear();
        AppUtils.setListItems(items, provinces, adapter);

        // Without arguments or the flag, selection stays off.
        adapter.selectionEnabled = getArguments() != null
                ? getArguments().getBoolean("showSelectedProvince") : false;
        int provinceId = getArguments() != null ?
                getArguments().getInt("selectedProvinceId") : NO_ID;
        // For example, an id of 5 calls selectById(5), while a missing key yields NO_ID and skips
        // it.
        if (provinceId != NO_ID)
            adapter.selectById(provinceId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Throws a NullPointerException after dismissal if no listener was ever assigned.
        Objects.requireNonNull(listener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();

        setDialogTitle(
                MyApplication.appContext.getString(R.string.chooseProvinceTitle));

        // The adapter is created before the list is filled, because showProvinces notifies it.
        adapter = new TextItemAdapter(activity, items,
                new InvoiceSelectionListener(this));

        recyclerView.setLayoutManager(new
                LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        List<NamedItem> provinces = getArguments() != null
                ? (List<NamedItem>) getArguments().getSerializable("provinces")
                : null;
        // A null or empty argument falls through to the network load.
        if (AppUtils.isNotEmpty(provinces))
            showProvinces(provinces);
        else {
            AppUtils.showLoading(getView(), true);
            ProvinceLoader.loadProvinces(new InvoiceListCallback(this));
        }
    }

    public interface ProvinceListener
            extends ItemAdapter.OnItemClickListener {
    }
}
