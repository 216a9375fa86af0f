/*
 * Shows one customer's name and phone above two tab fragments, all loaded from the server by
 * customer id. onCreate reads the id from the launching intent and wires the clicks, and each
 * onResume reloads through loadCustomer, where the isRequesting flag allows only one request at a
 * time. A successful response goes to populate, which fills the header and rebuilds the pager; a
 * server or message error closes the activity. The edit button opens the customer editor for
 * result, and an OK result with data reloads the customer.
 */
package com.evredex.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.adapters.TabsPagerAdapter;
import app.ui.CustomerFactorsFragment;
import app.ui.CustomerInfoFragment;
import app.ui2.AppUtils;
import app.ui2.InvoiceGate;
import app.model2.UserAccount;
import api.model.CustomerParcel;
import ui.CustomerTabListener;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import app.webservice.ShortTimeoutApiProvider;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;
import com.google.android.material.tabs.TabLayout;
import retrofit2.Call;
import retrofit2.Response;

public class CustomerActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {

    public int customerId;
    public UserAccount customer;

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public ImageView menuButton;
    public TextView nameView;
    public TextView phoneView;
    /**
     * Page selected after each pager rebuild; onCreate sets 1, the second fragment that populate
     * adds.
     */
    public int initialTab;
    public boolean isLoadingData = false;
    public CustomerActivity activity;
    /**
     * True while a showCustomer request is in flight; hideProgress clears it so the next load can
     * start.
     */
    public boolean isRequesting;
    /**
     * Once set, later reloads no longer raise the loading overlay; only the first load shows it.
     */
    public boolean loadingShown;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is ignored even with RESULT_OK, so no reload follows.
        if (data == null) {
            return;
        }
        // Request code 3 matches the one used when opening the edit screen.
        if (resultCode == RESULT_OK && requestCode == 3) {
            loadCustomer();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_menuToolbar:
                // Passes the loaded customer as the "customerInfo" extra; customer stays null
                // until populate runs, and the menu button stays hidden until then.
                UserAccount c=customer;
                Intent intent = new Intent(this, AddOrEditCustomerActivity.class);
                intent.putExtra("customerInfo", c);
                startActivityForResult(intent, 3);
                break;
            case R.id.li_add_factor:
                InvoiceGate.openAddInvoice(this, customer);
                break;
            case R.id.txt_customer_phone:
                AppUtils.callPhone(customer.getPhone(), this);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
        initialTab = 1;
        LinearLayout addFactor = (LinearLayout) findViewById(R.id.li_add_factor);
        menuButton = (ImageView) findViewById(R.id.img_menuToolbar);
        tabLayout = (TabLayout) findViewById(R.id.tablayout_customer_account);
        viewPager = (ViewPager) findViewById(R.id.viewpager_customer_account);
        nameView = (TextView) findViewById(R.id.txt_customer_name);
        phoneView = (TextView) findViewById(R.id.txt_customer_phone);
        addFactor.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        phoneView.setOnClickListener(this);
        activity = this;
        // Hidden until populate shows it after a customer has loaded.
        menuButton.setVisibility(View.GONE);


        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent.
        customerId = intent.getIntExtra("customerId", 0);
        AppUtils.setupToolbar(this, null, getString(R.string.customers), R.drawable.ic_edit_gray9, true);
        tabLayout.addOnTabSelectedListener(new CustomerTabListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so returning from another
        // screen refreshes the customer.
        loadCustomer();
    }

    public final void loadCustomer() {
        if (!isRequesting) {
            isRequesting = true;
            Call<ApiResponse<CustomerParcel>> call;
            call = ShortTimeoutApiProvider.getApi().showCustomer(customerId);
            // Only the first call shows the overlay, because loadingShown stays true afterwards.
            if (!loadingShown) AppUtils.setLoading(findViewById(android.R.id.content).getRootView(), true);
            loadingShown = true;
            call.enqueue(new BaseCallback<ApiResponse<CustomerParcel>>() {
                @Override
                public final void showServerError(Call<ApiResponse<CustomerParcel>> call, Response<ApiResponse<CustomerParcel>> response) {
                    super.showServerError(call, response);
                    hideProgress(CustomerActivity.this);
                    // Errors clear the request flag and hide loading before the screen closes.
                    activity.finish();
                }

                @Override
                public final void onErrorMessage(String errorMessage) {
                    hideProgress(CustomerActivity.this);
                    activity.finish();
                }

                @Override
                public final void onSuccessResult(Response<ApiResponse<CustomerParcel>> response) {
                    ApiResponse<CustomerParcel> body = response.body();
                    CustomerParcel customerResponse = body.getResult();
                    // Reads the body and its result directly; a null customer inside the result is
                    // handled by populate, which finishes.
                    populate(customerResponse.getCustomer());
                    hideProgress(CustomerActivity.this);
                }
            });
        }
    }

    private void populate(UserAccount customer) {
        isLoadingData = true;
        // No view work happens unless AppUtils.isActivityAlive accepts the activity when the
        // response arrives.
        if (AppUtils.isActivityAlive(activity)) {
            if(customer != null) {
                this.customer = customer;
                nameView.setText(customer.getName());
                phoneView.setText(customer.getPhone());
                menuButton.setVisibility(View.VISIBLE);
                AppUtils.setLoading(findViewById(android.R.id.content).getRootView(), false);
                // A new pager adapter and fresh fragments are built on every successful load; both
                // fragments get the same Bundle holding the customer.
                TabsPagerAdapter pager = new TabsPagerAdapter(getSupportFragmentManager());
                CustomerFactorsFragment customerFactorsFragment = new CustomerFactorsFragment();
                CustomerInfoFragment customerInfoFragment = new CustomerInfoFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("customerInfo", this.customer);
                customerInfoFragment.setArguments(bundle);
                customerFactorsFragment.setArguments(bundle);
                pager.addFragment(customerFactorsFragment, MyApplication.appContext.getString(R.string.customerFactors));
                pager.addFragment(customerInfoFragment, MyApplication.appContext.getString(R.string.customerInfo));
                viewPager.setAdapter(pager);
                // With initialTab 1 the second page, the info fragment, is selected.
                viewPager.setCurrentItem(initialTab);
                tabLayout.setupWithViewPager(viewPager);
                isLoadingData = false;
            }else{
                finish();
            }
            }
    }

    /**
     * Static so the anonymous callback can pass the outer activity; resets isRequesting and hides
     * the loading overlay.
     */
    public static void hideProgress(CustomerActivity activity) {
        activity.isRequesting = false;
        AppUtils.setLoading(activity.findViewById(android.R.id.content).getRootView(), false);
    }

}
