/*
 * Shows the duration options and price summary for the one plan passed in the intent extra named
 * plan. Durations come from the local database by plan id into a list shared with a two-column
 * grid adapter, and the header views are filled from the plan's PlanDurationInfo. Without the
 * extra the activity finishes; users with an active plan also get finish() called.
 */
package com.evredex.android.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.PlanDurationAdapter;

import base.BaseActivity;

import app.checksum.RelatedItemDao;

import app.ui2.AppPreferences;
import app.ui2.AppUtils;
import app.ui2.ImageLoader;

import app.model.Plan;
import app.model.PlanDuration;
import app.model.PlanDurationInfo;


import com.evredex.android.R;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class PlanDurationActivity extends BaseActivity {
	
	public ImageView planImage;
	public TextView tomanTitleView,
			perMonthPriceView,
			perMonthTitleView,
			titleView;
	public RecyclerView durationList;
	
	/**
	 * Final and shared with durationAdapter, so it is refilled in place and the adapter notified
	 * instead of replaced.
	 */
	public final ArrayList<PlanDuration> durations = new ArrayList<>();
	public PlanDurationActivity currentActivity;
	public PlanDurationAdapter durationAdapter;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_plan_duration);
		
		if (new AppPreferences().getUser().hasActivePlan())
			finish();
		
		planImage = (ImageView) findViewById(R.id.img_plan);
		tomanTitleView = (TextView) findViewById(R.id.txt_tomanTitle);
		perMonthPriceView = (TextView) findViewById(R.id.txt_perMonthPrice);
		perMonthTitleView = (TextView) findViewById(R.id.txt_perMonthTitle);
		titleView = (TextView) findViewById(R.id.txt_title);
		
		durationList = (RecyclerView) findViewById(R.id.rec_durations);
		
		currentActivity = this;
		
		AppUtils.setupToolbar(this, AppUtils.getContentView(this), getString(R.string.buyPlan), 0, true);
		
		durationAdapter = new PlanDurationAdapter(currentActivity, durations);
		durationList.setLayoutManager(new GridLayoutManager(currentActivity, 2));
		durationList.setAdapter(durationAdapter);
		
		// getParcelableExtra returns null when the extra is missing, which leads to the finish
		// branch below.
		final Plan plan = getIntent().getParcelableExtra("plan");
		
		
		if (plan != null) {
			if (!AppUtils.isActivityAlive(currentActivity)) {
				return;
			}
			
			// planInfo is used without a null check, so callers must pass a plan whose duration
			// info is set.
			final PlanDurationInfo planInfo = plan.getPlanDurationInfo();
			
			ImageLoader.load(currentActivity, planInfo.getImage(), planImage, null);
			
			final int planId = plan.id;
			
			AppDatabase db = AppDatabase.getInstance(MyApplication.appContext);
			RelatedItemDao planDurationDao = db.getPlanDurationDao();
			
			// Durations are matched by parent id equal to the plan id.
			List<PlanDuration> fetchedDurations = planDurationDao.getByParentId(planId);
			
			// When isNotEmpty is false the list keeps its current contents, empty on first
			// creation, and the grid stays blank.
			if (AppUtils.isNotEmpty(fetchedDurations)) {
				durations.clear();
				durations.addAll(fetchedDurations);
				durationAdapter.notifyDataSetChanged();
			}
			
			// The title goes through formatWords before display, unlike the price fields, which
			// are passed as they come.
			final String title = AppUtils.formatWords(planInfo.getTitle());
			
			AppUtils.setTextOrHide(perMonthPriceView, planInfo.getCostPerMonth());
			AppUtils.setTextOrHide(tomanTitleView, planInfo.getPriceUnitTitle());
			AppUtils.setTextOrHide(perMonthTitleView, planInfo.getCostPerMonthTitle());
			AppUtils.setTextOrHide(titleView, title);
			
		} else {
			currentActivity.finish();
		}
	}
}
