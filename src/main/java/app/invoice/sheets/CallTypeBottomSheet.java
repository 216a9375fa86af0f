/*
 * Bottom sheet that lists three contact options in a vertical RecyclerView, built from string and
 * icon resources with the int ids 3, 1 and 2, shown in that order. The view is inflated in
 * onCreateView and kept in rootView, which onViewCreated then searches for the list. The adapter
 * gets a CallTypeListener holding this sheet, and the static getPhone reads the "phone" argument.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredex.android.R;

import app.adapters.CallTypeAdapter;
import app.model2.CallTypeItem;

import java.util.ArrayList;

public class CallTypeBottomSheet extends BottomSheetBase {
    public RecyclerView recyclerView;
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be assigned here because onViewCreated looks up the list through it rather
        // than through its view parameter.
        return rootView = inflater.inflate(R.layout.call_type_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rec_call_type);
        ArrayList<CallTypeItem> callTypeItems = new ArrayList<>();
        callTypeItems.add(new CallTypeItem(3, R.drawable.ic_whatsapp, getString(R.string.callWithWhatsappTitle)));
        callTypeItems.add(new CallTypeItem(1, R.drawable.ic_call_phone, getString(R.string.callTitle)));
        callTypeItems.add(new CallTypeItem(2, R.drawable.ic_call_message_circle, getString(R.string.sendSmsTitle)));
        CallTypeAdapter mAdapter = new CallTypeAdapter(getActivity(), callTypeItems, new CallTypeListener(this));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerView.setAdapter(mAdapter);
    }

    public static String getPhone(CallTypeBottomSheet bottomSheet) {
        Bundle args = bottomSheet.getArguments();
        // Gives null both when the sheet has no arguments and when the arguments hold no "phone"
        // entry.
        return args != null ? args.getString("phone") : null;
    }
}
