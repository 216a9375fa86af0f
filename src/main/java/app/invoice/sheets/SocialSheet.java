/*
 * Bottom-sheet list for choosing a social media channel. When its view is created, it sets the
 * title, binds a TextListAdapter to the shared socials list, and refills that list from
 * AppUtils.getSocialMedias. It then highlights the id passed in the "socialId" argument. Taps go
 * through SocialChoiceListener, which sends the chosen SocialMedia to listener and dismisses the
 * sheet.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredex.android.R;

import java.util.ArrayList;
import java.util.List;

import app.adapters.ItemAdapter;
import app.adapters.TextListAdapter;
import app.model2.SocialMedia;
import app.ui2.AppUtils;

public class SocialSheet extends ListBottomSheet {
    public FragmentActivity activity;
    public TextListAdapter adapter;

    public Listener listener;
    /**
     * The adapter keeps this same list object, so it is cleared and refilled in place, not
     * replaced.
     */
    public ArrayList<Object> socials = new ArrayList<>();


    public interface Listener extends ItemAdapter.OnItemClickListener {
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        setDialogTitle(AppUtils.getStringResource(R.string.socialOfConnectToCustmerWithoutQuotation));
        adapter = new TextListAdapter(getActivity(), socials, new SocialChoiceListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        List<SocialMedia> currentSocials = AppUtils.getSocialMedias();

        // Clearing first means that a recreated view does not show the channels twice.
        socials.clear();

        AppUtils.fillList(socials, currentSocials, adapter);

        // The -1 default applies only when there are no arguments at all.
        int selected = -1;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when "socialId" is missing, so arguments without that key
            // lead to no selection.
            selected = bundle.getInt("socialId");
        }
        // Only 0 skips the call: a missing key gives 0 and selects nothing, while missing
        // arguments leave -1, which is passed on to selectById.
        if (selected != 0) {
            adapter.selectById(selected);
        }
        // Selection is switched on only after the initial highlight has been applied.
        adapter.selectionEnabled = true;


    }
}
