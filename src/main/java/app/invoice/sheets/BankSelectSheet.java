/*
 * Bottom-sheet list for choosing a bank. Once its view exists, it sets the title and binds a
 * TitledListAdapter to the shared banks list. It then fills that list from AppUtils.getBanks and
 * marks the preselected bank, if there is one. Taps go through BankChoiceListener, which reports
 * the chosen NamedId to listener and dismisses the sheet. Callers set listener and, optionally,
 * selectedId before showing it.
 */
package app.invoice.sheets;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredex.android.R;
import com.evredex.android.utils.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.adapters.ItemAdapter;
import app.adapters.TitledListAdapter;
import app.model2.NamedId;
import app.ui2.AppUtils;

public class BankSelectSheet extends ListBottomSheet{
	public interface Listener extends ItemAdapter.OnItemClickListener {

	}

	public TitledListAdapter adapter;
	public Listener listener;
	/**
	 * The adapter holds this same list object, so it is changed in place (cleared and refilled)
	 * and never replaced.
	 */
	public ArrayList<Object> banks = new ArrayList<>();
	public FragmentActivity activity;
	/**
	 * The id of the bank to highlight; the default 0 means nothing is preselected.
	 */
	public int selectedId;


	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);
		Objects.requireNonNull(listener);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		activity = getActivity();
		setDialogTitle(MyApplication.appContext.getString(R.string.chooseBanktitle));
		// The adapter is created before the list is filled, because fillList takes the adapter
		// along with the target list.
		adapter = new TitledListAdapter(getActivity(), banks, new BankChoiceListener(this));
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		recyclerView.setAdapter(adapter);
		// Clearing first means that a recreated view does not show the banks twice.
		banks.clear();
		List<NamedId> allBanks = AppUtils.getBanks();
		AppUtils.fillList(banks, allBanks, adapter);
		// Zero is the "no selection" value, so selectById is skipped for it.
		if (selectedId != 0) {
			adapter.selectById(selectedId);
		}
		// Selection is switched on only after the preselection step has run.
		adapter.selectionEnabled = true;
	}
}
