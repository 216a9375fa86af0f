/*
 * Uses the product-model sheet only to pick a variant of the product passed as "product". The
 * submit and stock sections are hidden and no variant starts selected. Picking a variant dismisses
 * the sheet and forwards the variant to selectionListener, if one is set.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapters.ProductModelAdapter;
import app.model2.Product;
import app.model2.ProductVariant;

public class ProductPickerDialog extends HiddenViewSheet
{
    public ProductModelAdapter.ProductModelSelectListener selectionListener;

    @Override
    public final Product getProduct()
    {
        Bundle arguments = getArguments();
        Product product = null;
        if (arguments != null)
            product = arguments.getParcelable("product");
        return product;
    }

    @Override
    public final void onModelSelected(ProductVariant model)
    {
        // Dismisses first, then notifies the listener; a null listener just closes the sheet.
        dismiss();
        if (selectionListener != null)
            selectionListener.onModelSelected(model);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        submitButtonParent.setVisibility(View.GONE);
        stockParent.setVisibility(View.GONE);
        // Clearing selectedIndex means no row appears chosen when the sheet opens.
        modelAdapter.selectedIndex = null;
        modelAdapter.notifyDataSetChanged();
    }
}
