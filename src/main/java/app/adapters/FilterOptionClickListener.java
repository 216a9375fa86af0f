/*
 * Toggles one FilterOption's checked flag when its row is tapped, acting as single choice or
 * multiple choice according to the adapter's selectable flag. In single-choice mode it edits the
 * adapter's whole item list and redraws every row; in multiple-choice mode it updates only this
 * row's checkbox and this option.
 */
package app.adapters;

import android.view.View;

import app.model2.FilterOption;

public final class FilterOptionClickListener implements View.OnClickListener {

    public final FilterOption option;

    public final FilterChildAdapter.FilterChildViewHolder holder;
    public final FilterChildAdapter adapter;



    @Override
    public void onClick(View view) {
        // Single choice: checking one option clears all others
        if (adapter.selectable){
            final FilterOption option=this.option;
            final FilterChildAdapter.FilterChildViewHolder holder=this.holder;
            // Read at click time so the row to keep matches the current layout; e.g. with four
            // items and index 2, items 0, 1 and 3 are unchecked.
            final int index=holder.getAdapterPosition();

            if (option.checked){
                // Unchecking touches no other row, so single-choice mode can end with nothing
                // checked.
                option.checked=false;

            }
            else{
                option.checked=true;
                for (int i=0;i < adapter.items.size();i++){
                    if (i != index){
                        adapter.items.get(i).checked=false;
                    }

                }
            }
            // A full refresh is needed because the checked flags of other rows may have changed.
            adapter.notifyDataSetChanged();

        }
        else{
            final FilterOption option=this.option;
            final FilterChildAdapter.FilterChildViewHolder holder=this.holder;
            if (option.checked){
                // Only this row's checkbox changes here, since several options may stay checked at
                // once.
                holder.checkBox.setChecked(false);
                option.checked=false;

            }
            else{
                holder.checkBox.setChecked(true);
                option.checked=true;

            }
        }

    }


    public FilterOptionClickListener(FilterChildAdapter adapter,FilterOption option, FilterChildAdapter.FilterChildViewHolder holder) {
        this.adapter=adapter;
        this.option = option;
        this.holder = holder;
    }

}
