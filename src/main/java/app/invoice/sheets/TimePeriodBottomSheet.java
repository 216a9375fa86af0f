/*
 * List sheet for choosing a time period. It titles the inherited dialog, binds a selectable
 * TextOptionAdapter over the items list, fills it from AppUtils.getTimePeriods and preselects the
 * entry given by the filterId argument. A choice goes through FilterSelectionListener, which calls
 * listener and dismisses the sheet.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredex.android.R;

import app.adapters.ItemAdapter;
import app.adapters.TextOptionAdapter;
import app.ui2.AppUtils;

import java.util.ArrayList;

public class TimePeriodBottomSheet extends ListBottomSheet {
    public TextOptionAdapter adapter;
    public ArrayList<Object> items = new ArrayList<>();
    public ItemAdapter.OnItemClickListener listener;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setDialogTitle(AppUtils.getResString(R.string.chooseTimePeriodTitle));
        (adapter = new TextOptionAdapter(getActivity(), items, new FilterSelectionListener(this))).selectionEnabled = true;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Cleared before filling so that creating the view again does not append the periods a
        // second time.
        items.clear();
        AppUtils.fillList(items, AppUtils.getTimePeriods(), adapter);
        Bundle arguments = getArguments();
        int filterId;
        if (arguments != null) {
            filterId = arguments.getInt("filterId");
        } else {
            filterId = -1;
        }
        // getInt gives 0 for a missing key, which means no preselection; with no arguments at all,
        // -1 is passed to selectById.
        if (filterId != 0) {
            adapter.selectById(filterId);
        }
    }
}
