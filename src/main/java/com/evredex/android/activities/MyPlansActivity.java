/*
 * Shows the user's reserved subscription plans in a RecyclerView, with a support panel that opens
 * TicketActivity when tapped. onCreate binds the views, attaches a PlanAdapter over the plans
 * list, marks the screen busy and requests the reservation list. The reply is handled by
 * MyPlansResponseCallback.
 */
package com.evredex.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;

import app.model.SubscriptionInfo;

import java.util.ArrayList;

import app.ui2.AppUtils;
import app.ui2.PlanStatsHolder;

import app.callbacks.MyPlansResponseCallback;
import callbacks.PlanClickListener;

import app.adapters.PlanAdapter;
import app.webservice.ShortTimeoutApiProvider;

public class MyPlansActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_CODE = 0;
    public ArrayList<SubscriptionInfo> plans = new ArrayList<>();
    public TextView supportTitle;
    public TextView supportSubtitle;
    public ImageView supportImage;
    public RecyclerView plansList;
    public PlanAdapter plansAdapter;
    public PlanStatsHolder reservedPlansHelper;
    public FrameLayout supportFrame;
    public MyPlansActivity activity;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.frm_support) {
            // Only the support frame is registered with this listener, so any other id is ignored.
            startActivity(new Intent(activity, TicketActivity.class));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_plans);

        // Set before the adapter, PlanStatsHolder and getRootView read it.
        activity = this;
        supportTitle = findViewById(R.id.txt_supportTitle);
        supportSubtitle = findViewById(R.id.txt_supportSubtitle);
        supportImage = findViewById(R.id.img_support);
        plansList = findViewById(R.id.rec_reservedPlans);
        supportFrame = findViewById(R.id.frm_support);
        supportFrame.setOnClickListener(this);

        AppUtils.setupToolbar(this, null, AppUtils.getString(R.string.managePlans), 0, true);
        plansAdapter = new PlanAdapter(activity, plans, new PlanClickListener(this));
        b0_2.j(1, plansList);
        plansList.setAdapter(plansAdapter);
        reservedPlansHelper = new PlanStatsHolder(getRootView(), activity);
        boolean subscribed = true;
        // This screen always marks the stats holder as subscribed.
        reservedPlansHelper.isSubscribed = subscribed;
        AppUtils.setBusy(getRootView(), true);
        // Runs asynchronously; onCreate returns before the list arrives.
        ShortTimeoutApiProvider.getApi().getPlanReservationsList().enqueue(new MyPlansResponseCallback(this));
    }

    public final View getRootView() {
        return AppUtils.getRootView(activity);
    }
}
