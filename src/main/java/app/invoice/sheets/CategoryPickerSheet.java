/*
 * Multi-select bottom sheet of product categories. onViewCreated builds the adapter over the
 * shared items list and starts a load, and CategoryLoadCallback fills that list and restores
 * earlier picks. The add card opens ProductCategoryDialog; a successful save there triggers
 * CategoryAddedCallback, which reloads the list through the same callback. On confirm, at least
 * one category must be selected. The selection then replaces the owning product activity's
 * selected categories.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;
import com.evredex.android.activities.BaseAddOrEditProductActivity;

import app.adapters.FactorFilterAdapter;
import app.callbacks.AddOrEditProductListener;
import app.model2.ProductCategory;
import app.network.ProductCategoryLoader;
import app.ui2.AppUtils;

import java.util.ArrayList;

public class CategoryPickerSheet extends BottomSheetBase
        implements View.OnClickListener {
    public static final int NO_ID = 0;

    public CategoryListener listener;
    public FactorFilterAdapter adapter;
    public FragmentActivity activity;
    /**
     * Shared by reference with the adapter and with CategoryLoadCallback. It must be mutated in
     * place, followed by a notify on the adapter.
     */
    public ArrayList<ProductCategory> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public CardView addCard;

    /**
     * Returns the list from the "lastSelectedItems" argument. It returns null when the sheet has
     * no arguments or the key is absent.
     */
    public ArrayList<ProductCategory> getLastSelectedItems() {
        if (getArguments() != null)
            return (ArrayList) getArguments().getSerializable("lastSelectedItems");
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.crd_add_new_category: {
                CategoryAddedCallback callback = new CategoryAddedCallback(this);
                // submitListener is set before show so the dialog can report a save back to this
                // sheet.
                ProductCategoryDialog dialog = new ProductCategoryDialog();
                dialog.submitListener = callback;
                dialog.show(activity.getSupportFragmentManager(), null);
                break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity is cached here. onClick and the confirm action depend on it, so neither
        // works before the view is created.
        activity = getActivity();
        addCard = view.findViewById(R.id.crd_add_new_category);
        recyclerView = view.findViewById(R.id.rec_category);
        addCard.setOnClickListener(this);

        AppUtils.setupSheetTitle(getDialog(), view,
                AppUtils.getString(R.string.addToCategoryTitle));
        AppUtils.setupConfirmButton(
                AppUtils.getString(R.string.confirm),
                activity,
                view,
                R.drawable.ripple_primary_r10,
                () -> {
                    // getSelectedFilters is read again below. An empty selection keeps the sheet
                    // open and shows a toast instead.
                    if (adapter.getSelectedFilters().size() > 0) {
                        dismiss();
                        // listener must be an AddOrEditProductListener, or this cast throws a
                        // ClassCastException.
                        AddOrEditProductListener listener = (AddOrEditProductListener)
                                CategoryPickerSheet.this.listener;
                        ArrayList<ProductCategory> selected = adapter.getSelectedFilters();
                        BaseAddOrEditProductActivity owner = listener.activity;
                        // Clearing before adding makes the owner's list equal the new selection
                        // instead of accumulating earlier picks.
                        owner.selectedCategories.clear();
                        owner.selectedCategories.addAll(selected);
                        owner.selectedCategoryAdapter.notifyDataSetChanged();
                    }
                    else
                        AppUtils.showToast(
                                AppUtils.getString(R.string.chooseProductCategoryErrorToast),
                                activity);
                });

        // The adapter is built over the still-empty items list. Its rows appear once
        // CategoryLoadCallback fills that list.
        adapter = new FactorFilterAdapter(items, activity);
        recyclerView.setLayoutManager(new
                LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        // The loading indicator is turned off by CategoryLoadCallback on success, failure and
        // error alike.
        AppUtils.showLoading(getView(), true);
        ProductCategoryLoader.
                loadProductCategories(new CategoryLoadCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.select_product_category_bottom_sheet,
                container, false);
    }

    /**
     * Has no members. The sheet casts its listener to a concrete type wherever it calls it.
     */
    public interface CategoryListener {
    }
}
