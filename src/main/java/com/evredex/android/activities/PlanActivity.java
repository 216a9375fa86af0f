/*
 * Shows purchasable plans in a card slider. onCreate first renders plans rebuilt from the local
 * database, then requests plans from the server with the stored checksum record's uploadCounter,
 * and PlanLoadCallback receives the reply. showPlans builds a fresh adapter each time it runs and
 * does nothing once the activity is no longer alive.
 */
package com.evredex.android.activities;

import android.os.Bundle;

import app.adapters.PlanSliderAdapter;

import base.BaseActivity;

import app.callbacks.PlanLoadCallback;

import app.checksum.ConfigDao;
import app.checksum.PlanDao;
import app.checksum.PlanDurationInfoDao;
import app.checksum.PlanFeatureDao;
import app.checksum.PlanLimitationDao;

import app.ui2.AppPreferences;
import app.ui2.AppUtils;

import app.model.ChecksumRecord;
import app.model.Plan;
import app.model.PlanDurationInfo;
import app.model.PlanFeatureItem;
import app.model.PlanLimitation;

import app.webservice.ShortTimeoutApiProvider;

import com.evredex.android.R;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;
import com.github.islamkhsh.CardSliderViewPager;

import java.util.List;

public class PlanActivity extends BaseActivity {
	public PlanActivity currentActivity;
	
	public CardSliderViewPager planSlider;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_plan);
		
		if (new AppPreferences().getUser().hasActivePlan())
			finish();
		
		planSlider = (CardSliderViewPager) findViewById(R.id.planSlider);
		
		currentActivity = this;
		
		AppUtils.setupToolbar(this, AppUtils.getContentView(this), getString(R.string.buyPlan), 0, true);
		
		List<Plan> plans = fetchLocalPlans();
		showPlans(plans);
		
		AppDatabase db = AppDatabase.getInstance(MyApplication.appContext);
		final String[] planChecksum = {null};
		ConfigDao configDao = db.getChecksumDao();
		// getRecord must return a record, because its checksum is read directly and passed
		// to getPlans.
		ChecksumRecord record = configDao.getRecord();
		// The uploadCounter of the checksum record is the value passed to getPlans.
		planChecksum[0] = record.uploadCounter;
		
		ShortTimeoutApiProvider.getApi().getPlans(planChecksum[0]).enqueue(new PlanLoadCallback(this));
	}
	
	
	/**
	 * Rebuilds full Plan objects: for each stored plan it loads features, limitation and duration
	 * info by plan.id and attaches them to the same object. If getAll yields no plans, the loop
	 * does nothing and that list is returned as is.
	 */
	private List<Plan> fetchLocalPlans() {
		AppDatabase db = AppDatabase.getInstance(MyApplication.appContext);
		PlanDurationInfoDao planDurationInfoDao = db.getPlanDurationsInfoDao();
		PlanLimitationDao planLimitationDao = db.getPlanLimitationDao();
		PlanFeatureDao planFeatureDao = db.getPlanFeatureDao();
		PlanDao planDao = db.getPlanDao();
		
		List<Plan> plans = planDao.getAll();
		for (Plan plan : plans) {
			// Three queries per plan, so the work grows with the number of stored plans.
			List<PlanFeatureItem> planFeatureItems = planFeatureDao.getByPlanId(plan.id);
			PlanLimitation planLimitation = planLimitationDao.getByPlanId(plan.id);
			PlanDurationInfo planDurationInfo = planDurationInfoDao.getPlanDurationsInfo(plan.id);
			//set inner objects
			plan.setPlanLimitation(planLimitation);
			plan.setPlanDurationInfo(planDurationInfo);
			plan.setPlanFeatures(planFeatureItems);
		}
		
		return plans;
	}
	
	public final void showPlans(List<Plan> plans) {
		// Returns early when the activity is no longer alive, because this can run after an
		// asynchronous reply.
		if (!AppUtils.isActivityAlive(currentActivity)) {
			return;
		}
		// Each call builds a new adapter with an empty PlanListener, replacing whatever the slider
		// showed.
		PlanSliderAdapter adapter = new PlanSliderAdapter(currentActivity, plans, new PlanSliderAdapter.PlanListener() {
		
		});
		planSlider.setAdapter(adapter);
	}
}
