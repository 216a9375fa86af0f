/*
 * Accounting screen with up to two tabs, services and stuff, built from one request. onCreateView
 * stores rootView; onViewCreated finds the tab views and starts loadParentAccounting. On success
 * both child fragments receive the same result in their arguments, but each is added as a page
 * only if its section is non-null. The view then selects page 1, sets the tab backgrounds and
 * attaches a TabListener. It shows the empty view when both sections are null and the tab strip
 * only when both exist. Every callback outcome hides the loading overlay through hideLoading.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evredex.android.R;
import com.google.android.material.tabs.TabLayout;

import app.adapters.TabsPagerAdapter;
import app.model2.HomeSections;
import app.ui2.AppUtils;
import app.webservice.ApiResponse;
import app.webservice.BaseCallback;
import app.webservice.ShortTimeoutApiProvider;
import retrofit2.Call;
import retrofit2.Response;

public class ParentAccountingFragment extends Fragment {
    public View rootView;
    public TextView leftTabBackground;
    public TextView rightTabBackground;
    public TabLayout tabLayout;
    public FrameLayout filterContainer;
    public ViewPager viewPager;
    public LinearLayout emptyView;
    public ServiceAccountingFragment serviceFragment;
    public StuffAccountingFragment stuffFragment;

    /**
     * Position 0 draws the right background and clears the left; 1 does the opposite. Any other
     * position changes nothing.
     */
    public static void updateTabBackground(ParentAccountingFragment holder, int tabPosition) {
        switch (tabPosition) {
            case 0:
                holder.leftTabBackground.setBackgroundResource(0);
                holder.rightTabBackground.setBackgroundResource(R.drawable.ic_tab_background_right);
                break;
            case 1:
                holder.rightTabBackground.setBackgroundResource(0);
                holder.leftTabBackground.setBackgroundResource(R.drawable.ic_tab_background_left);
        }

    }

    public final void loadParentAccounting() {
        // The overlay shown here is hidden by hideLoading in all three callback outcomes.
        AppUtils.showLoading(rootView, true);

        ShortTimeoutApiProvider.getApi()
                .getParentAccounting(1)
                .enqueue(new BaseCallback<ApiResponse<HomeSections>>() {
                    public final void showServerError(Call<ApiResponse<HomeSections>> call, Response<ApiResponse<HomeSections>> response) {
                        super.showServerError(call, response);
                        ParentAccountingFragment.hideLoading(ParentAccountingFragment.this);
                    }

                    public final void onSuccessResult(Response<ApiResponse<HomeSections>> response) {
                        // A detached fragment has no child fragment manager to build pages with,
                        // so the result is dropped.
                        if (!ParentAccountingFragment.this.isAdded())
                            return;
                        HomeSections result = response.body().getResult();
                        ParentAccountingFragment fragment = ParentAccountingFragment.this;
                        // Removes the pages of an earlier load before the new adapter is set.
                        fragment.viewPager.removeAllViews();

                        // Linked before setAdapter; TabLayout follows adapter changes, so the tabs
                        // fill in when the adapter is set below.
                        fragment.tabLayout.setupWithViewPager(fragment.viewPager);
                        TabsPagerAdapter adapter = new TabsPagerAdapter(fragment.getChildFragmentManager());
                        ServiceAccountingFragment serviceFragment = new ServiceAccountingFragment();
                        Bundle bundle = new Bundle();

                        // Both children get the same result under one key; both are created and
                        // stored even when their section is null.
                        bundle.putParcelable("parentAccountingResponse", result);
                        serviceFragment.setArguments(bundle);
                        fragment.serviceFragment = serviceFragment;

                        StuffAccountingFragment stuffFragment = new StuffAccountingFragment();
                        Bundle _bundle = new Bundle();

                        _bundle.putParcelable("parentAccountingResponse", result);
                        stuffFragment.setArguments(_bundle);
                        fragment.stuffFragment = stuffFragment;

                        if (result.services != null)
                            adapter.addFragment(serviceFragment, AppUtils.getString(R.string.service));
                        if (result.stuff != null)
                            adapter.addFragment(stuffFragment, AppUtils.getString(R.string.stuff));

                        fragment.viewPager.setAdapter(adapter);
                        // ViewPager clamps the index to the page count. Example: only services
                        // present gives one page, so 1 becomes 0 and the right background is
                        // drawn.
                        fragment.viewPager.setCurrentItem(1);
                        if (fragment.viewPager.getCurrentItem() == 0) {
                            fragment.leftTabBackground.setBackgroundResource(0);
                            fragment.rightTabBackground.setBackgroundResource(R.drawable.ic_tab_background_right);
                        } else {
                            fragment.rightTabBackground.setBackgroundResource(0);
                            fragment.leftTabBackground.setBackgroundResource(R.drawable.ic_tab_background_left);
                        }

                        // Keeps the backgrounds in step when the user switches tabs later.
                        fragment.tabLayout.addOnTabSelectedListener(new TabListener(fragment));
                        // Example: services null and stuff present gives one page, no empty view
                        // and a hidden tab strip.
                        boolean hasData = result.services != null || result.stuff != null;
                        if (hasData)
                            fragment.emptyView.setVisibility(View.GONE);
                        else
                            fragment.emptyView.setVisibility(View.VISIBLE);

                        boolean isTabLayoutVisible = result.services != null && result.stuff != null;
                        if (isTabLayoutVisible)
                            fragment.filterContainer.setVisibility(View.VISIBLE);
                        else
                            fragment.filterContainer.setVisibility(View.GONE);

                        ParentAccountingFragment.hideLoading(ParentAccountingFragment.this);
                    }

                    public final void onErrorMessage(String errorMessage) {
                        ParentAccountingFragment.hideLoading(ParentAccountingFragment.this);
                    }
                });
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // rootView was set in onCreateView, which runs before this method.
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewPager);
        leftTabBackground = rootView.findViewById(R.id.txt_leftTabBackground);
        rightTabBackground = rootView.findViewById(R.id.txt_rightTabBackground);
        filterContainer = rootView.findViewById(R.id.frm_tabLayout);
        emptyView = rootView.findViewById(R.id.ll_emptyAccounting);

        AppUtils.setupToolbar(null, view, AppUtils.getString(R.string.accountingTitle), 0, false);

        // Started after the lookups because the callbacks use these views.
        this.loadParentAccounting();
    }

    /**
     * Shared by the success, server-error and error-message handlers.
     */
    public static void hideLoading(ParentAccountingFragment fragment) {
        AppUtils.showLoading(fragment.rootView, false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_parent_accounting, container, false);

        return rootView;
    }
}
