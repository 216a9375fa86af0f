/*
 * Bottom sheet that shows a list of subtitled items and reports the one picked. onViewCreated
 * caches the activity and the list view and hides the divider card, so showItems must only be
 * called after that. When the list has no items, showItems dismisses the sheet; otherwise it binds
 * an adapter whose selections go to the listener field before the sheet closes.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;

import app.adapters.InvoiceTypeAdapter;
import app.model.SubtitledItem;
import app.ui2.AppUtils;

import java.util.List;

public class CityBottomSheet extends BottomSheetBase {
    public androidx.fragment.app.FragmentActivity activity;
    public CardView dividerCard;
    public RecyclerView recyclerView;
    public InvoiceTypeAdapter.InvoiceTypeSelectListener listener;

    public final void showItems(List<SubtitledItem> items) {
        // AppUtils.hasItems decides emptiness; with nothing to pick, the sheet closes instead of
        // showing an empty list.
        if (!AppUtils.hasItems(items)) {
            dismiss();
            return;
        }
        androidx.fragment.app.FragmentActivity activity = this.activity;
        InvoiceTypeAdapter.InvoiceTypeSelectListener selectListener = new InvoiceTypeAdapter.InvoiceTypeSelectListener() {
            @Override
            public final void onTypeSelected(SubtitledItem item) {
                // listener is never assigned in this class, so the caller must set it before any
                // item is selected.
                CityBottomSheet.this.listener.onTypeSelected(item);
                CityBottomSheet.this.dismiss();
            }
        };
        InvoiceTypeAdapter adapter = new InvoiceTypeAdapter(activity, items, selectListener);
        RecyclerView list = this.recyclerView;
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerView.setAdapter(adapter);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_product_or_invoice_type_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached for showItems to build the adapter; it stays null until the view has been
        // created.
        activity = getActivity();
        dividerCard = (CardView) view.findViewById(R.id.crd_divider);
        recyclerView = (RecyclerView) view.findViewById(R.id.rec_cities);
        dividerCard.setVisibility(View.GONE);
    }
}
