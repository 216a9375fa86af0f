/*
 * Hosts the app's main screen, a bottom navigation bar whose selections go to MainNavListener and
 * whose tab switches go through a shared BaseSheet navigator. onCreate builds fresh instances of
 * the five tab fragments, hands them to the navigator, opens the invoices tab, and starts a
 * maintenance-status request and, when AppUtils allows it, a startup check. The back key and the
 * settings result also switch tabs through BaseSheet.navigateTo. Other code can call the refresh
 * methods to reload a tab's data; each finds its fragment by tag and does nothing when that
 * fragment is not currently added.
 */
package com.evredex.android.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;
import com.bumptech.glide.h_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.callbacks.MainNavListener;
import app.ui.ParentAccountingFragment;
import app.ui.CustomersListFragment;
import app.ui.InvoiceListFragment;
import app.ui.ProductListFragment;
import app.ui.SettingFragment;
import app.ui2.ActivityWrapper;
import app.ui2.AppUtils;
import app.ui2.MaintenanceCallback;
import navigation.BaseSheet;
import app.invoice.sheets.ExitDialog;
import startup.AppStartupChecker;
import app.webservice.ShortTimeoutApiProvider;

import java.util.ArrayList;

public class MainActivity extends androidx.appcompat.app.AppCompatActivity {
    public BottomNavigationView bottomNavigation;
    public MenuItem factorsItem;
    public BaseSheet navigator;

    @SuppressWarnings("deprecation")
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Only a successful result for request code 100 that also carries a data Intent
            // switches to the settings tab; RESULT_OK with null data is ignored.
            if (resultCode == RESULT_OK && requestCode == 100) {
                BaseSheet.navigateTo(MainActivity.this, R.id.setting);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back from any tab other than invoices returns to the invoices tab instead of leaving; on
        // the invoices tab it first closes an open drawer and only otherwise offers the exit
        // dialog.
        if (factorsItem.isChecked()) {
            // Depends on the invoices fragment being added under the tag "invoices" and on its
            // view containing drawer_layout.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("invoices");
            DrawerLayout drawer = fragment.getView().findViewById(R.id.drawer_layout);
            // 8388611 is Gravity.START
            boolean drawerOpen = drawer.isDrawerOpen(8388611);
            if (drawerOpen) {
                drawer.closeDrawers();
            } else {
                ExitDialog dialog = new ExitDialog();
                dialog.show(getSupportFragmentManager(), dialog.getTag());
            }
        } else {
            BaseSheet.navigateTo(MainActivity.this, R.id.factors);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Context appContext = MyApplication.appContext;
        // Publishes this instance through MyApplication so code outside the activity can reach it.
        MyApplication.mainActivity = this;

        bottomNavigation = findViewById(R.id.bottomNavigationView);
        factorsItem = bottomNavigation.getMenu().findItem(R.id.factors);
        // Attach the badge view to the first bottom navigation item
        com.google.android.material.bottomnavigation.BottomNavigationMenuView bottomNavigationView = (com.google.android.material.bottomnavigation.BottomNavigationMenuView) bottomNavigation.getChildAt(0);
        // Inflated with attachToRoot false so that it is added to the first item view below rather
        // than to the menu view it was inflated against.
        View itemBottomNavigationTabNews = LayoutInflater.from(this).inflate(R.layout.badge_layout, bottomNavigationView, false);
        com.google.android.material.bottomnavigation.BottomNavigationItemView tabInEachTab = (com.google.android.material.bottomnavigation.BottomNavigationItemView) bottomNavigationView.getChildAt(0);
        tabInEachTab.addView(itemBottomNavigationTabNews);
        h_2.x(this);

        ArrayList fragments = new ArrayList<>();
        SettingFragment settingFragment = new SettingFragment();
        ProductListFragment productListFragment = new ProductListFragment();
        InvoiceListFragment invoiceListFragment = new InvoiceListFragment();
        CustomersListFragment customersListFragment = new CustomersListFragment();
        ParentAccountingFragment accountingFragment = new ParentAccountingFragment();

        fragments.add(customersListFragment);
        fragments.add(accountingFragment);
        fragments.add(invoiceListFragment);
        fragments.add(productListFragment);
        fragments.add(settingFragment);

        // The static navigator is created only when absent and is reused after that, for example
        // when the activity is recreated; its fragments list is replaced here, so each new
        // activity supplies new fragment instances.
        if (BaseSheet.instance == null) {
            BaseSheet.instance = new BaseSheet(1);
        }
        navigator = BaseSheet.instance;
        navigator.fragments = fragments;

        // Passing null removes the tint, so the menu icons keep their own colors.
        bottomNavigation.setItemIconTintList(null);
        bottomNavigation.setOnNavigationItemSelectedListener(new MainNavListener(this));
        // Always opens on the invoices tab, which onBackPressed treats as the home tab.
        BaseSheet.navigateTo(MainActivity.this, R.id.factors);

        ActivityWrapper activityWrapper = new ActivityWrapper(this);
        // Runs asynchronously; MaintenanceCallback gets the reply later through the wrapper, so
        // onCreate does not wait for it.
        ShortTimeoutApiProvider.getApi().getSystemStatusPopup(AppUtils.getStatusPopupParam()).enqueue(new MaintenanceCallback(activityWrapper));

        if (AppUtils.shouldCheckStatus(this)) {
            // The checker is built only for what its constructor does; no reference to it is kept.
            new AppStartupChecker(this);
        }

        Intent intent = getIntent();
        if (intent != null) {
            // Extras from a cloud message launch go to MyApplication only when that bundle is
            // present.
            Bundle data = intent.getBundleExtra("cloudMassagingData");
            if (data != null) {
                MyApplication.processBundle(data);
            }
        }
    }

    public final void refreshAccounting() {
        // This refresh, like the other two, does nothing unless the fragment is found by its tag
        // and is added, so calling it before that tab has been shown has no effect.
        ParentAccountingFragment accountingFragment = (ParentAccountingFragment) getSupportFragmentManager().findFragmentByTag("accounting");
        if (accountingFragment != null && accountingFragment.isAdded()) {
            accountingFragment.loadParentAccounting();
        }
    }

    public final void refreshCustomers() {
        CustomersListFragment customersListFragment = (CustomersListFragment) getSupportFragmentManager().findFragmentByTag("customers");
        if (customersListFragment != null && customersListFragment.isAdded()) {
            // The stored query and the visible search text are both cleared before the reload so
            // that the two stay in step.
            customersListFragment.searchQuery = "";
            customersListFragment.searchView.queryInput.setText("");
            customersListFragment.refreshCustomers(false, true);
        }
    }

    public final void refreshProducts() {
        ProductListFragment productListFragment = (ProductListFragment) getSupportFragmentManager().findFragmentByTag("productManager");
        if (productListFragment != null && productListFragment.isAdded()) {
            productListFragment.reload(false, true);
        }
    }
}
