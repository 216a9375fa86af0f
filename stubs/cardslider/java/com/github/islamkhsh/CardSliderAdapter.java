// A small stand-in for com.github.islamkhsh (the CardSliderViewPager library, which no registry
// serves), written for this project from the calls the app makes.
package com.github.islamkhsh;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter for card pages: subclasses bind in bindVH; each card fills its page. */
public abstract class CardSliderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract void bindVH(VH holder, int position);

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        bindVH(holder, position);
    }
}
