/*
 * Base screen for a list of items with an add button and a sort control. onCreate binds the views
 * and routes the two clicks to the empty hooks onAddNewItem and onChangeSort. updateEmptyState
 * shows the empty layout when there are no items and offers sorting only when there are at least
 * two.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;

import app.ui2.AppUtils;

public class BaseBehSiteFaqAndCategoryActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    public LinearLayout emptyLayout;
    public TextView addItemTitle;
    public RecyclerView itemsRecycler;
    public FrameLayout changeSortFrame;
    public FrameLayout addNewItemFrame;
    public BaseBehSiteFaqAndCategoryActivity activity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beh_site_faq_and_category_setting);
        activity = this;
        addItemTitle = findViewById(R.id.txt_add_item_title);
        itemsRecycler = findViewById(R.id.rec_items);
        changeSortFrame = findViewById(R.id.frm_change_sort);
        addNewItemFrame = findViewById(R.id.frm_add_new_item);
        emptyLayout = findViewById(R.id.ll_empty);
        changeSortFrame.setOnClickListener(this);
        addNewItemFrame.setOnClickListener(this);
    }

    /**
     * The second check overrides the sort visibility set by the first. For example, a size of 1
     * hides the empty layout and also hides the sort frame; a size of 2 or more shows the sort
     * frame.
     */
    public final void updateEmptyState(int size){
        if (size == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            changeSortFrame.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            changeSortFrame.setVisibility(View.VISIBLE);
        }
        if(size == 0 || size == 1){
            changeSortFrame.setVisibility(View.GONE);
        } else {
            changeSortFrame.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to the hooks; clicks on any other view are ignored.
        switch (v.getId()) {
            case R.id.frm_add_new_item:
                onAddNewItem();
                break;
            case R.id.frm_change_sort:
                onChangeSort();
                break;
        }
    }

    public void onChangeSort(){

    }

    public void onAddNewItem(){

    }

    public final View getRootView(){
        return AppUtils.getRootView(activity);
    }

    /**
     * Empty hook in this class, like onChangeSort and onAddNewItem.
     */
    public void reload(){

    }
}
