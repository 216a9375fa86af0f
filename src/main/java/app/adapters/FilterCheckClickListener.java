/*
 * Toggles a category row's checkbox and its selected flag together on each tap.
 */
package app.adapters;

import android.view.View;

import app.model2.ProductCategory;

public final class FilterCheckClickListener implements View.OnClickListener {
    public final FilterChildAdapter.FilterChildViewHolder holder;
    public final ProductCategory filter;

    public FilterCheckClickListener(FilterChildAdapter.FilterChildViewHolder holder, ProductCategory filter) {
        this.holder = holder;
        this.filter = filter;
    }

    @Override
    public final void onClick(View v) {
        // Reads the checkbox, not the model. The two agree because onBindViewHolder set the box
        // from filter.selected.
        if (holder.checkBox.isChecked()) {
            holder.checkBox.setChecked(false);
            filter.selected = false;
        } else {
            filter.selected = true;
            holder.checkBox.setChecked(true);
        }
    }
}
