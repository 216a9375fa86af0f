/*
 * List bottom sheet of sort options with single selection. An adapter over sorts is attached to
 * the inherited recycler view, the title is set, and the list is filled from the "sorts" argument.
 * The option whose type equals the "sortType" argument is then selected by id. Item clicks go
 * through a SocialItemListener that wraps this sheet.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;

import app.adapters.ItemAdapter;
import app.model.SettingItem;
import app.ui2.AppUtils;

public class SortingSheet extends ListBottomSheet {
    public ItemAdapter sortAdapter;
    public ArrayList<Object> sorts = new ArrayList<>();
    public ItemAdapter.OnItemClickListener sortChangeListener;

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        sortAdapter = new ItemAdapter(
                getActivity(),
                sorts,
                new SocialItemListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(sortAdapter);
        // Selection is turned on so that selectById below can mark the current sort.
        sortAdapter.selectionEnabled = true;

        setDialogTitle(MyApplication.appContext.getString(R.string.sortingDependsToTitleWithColon));

        //Set last selected sort
        sorts.clear();
        // The list is cleared and refilled from the "sorts" argument on each view creation, so
        // entries are not doubled.
        AppUtils.fillList(sorts, getArguments() != null ? (List) getArguments().getSerializable("sorts") : null, sortAdapter);

        // 0 means no match, so a sort whose id is 0 is never pre-selected.
        int selectedSortId = 0;
        List<SettingItem> availableSorts = getArguments() != null ? (List<SettingItem>) getArguments().getSerializable("sorts") : null;
        if (AppUtils.isNotEmpty(availableSorts)) {
            for (SettingItem sort : availableSorts) {
                String sortType = sort.type;
                Bundle sortArguments = getArguments();
                // A missing "sortType" argument compares against null and never matches; each
                // sort's type must be non-null.
                if (sortType.equals(sortArguments != null ? sortArguments.getString("sortType") : null)) {
                    // The first matching sort wins, and the loop stops there.
                    selectedSortId = sort.getId();
                    break;
                }
            }
        }
        if (selectedSortId != 0) {
            sortAdapter.selectById(selectedSortId);
        }
    }


}
