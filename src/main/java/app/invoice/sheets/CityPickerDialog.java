/*
 * Lets the user pick cities within one province, passed as the "province" argument, and merges the
 * choice into the host activity's selectedCities list. onCreateView stores rootView, and
 * onViewCreated wires the views and an adapter over allCities, then starts CityLoader, whose
 * callback fills the list. The select-all frame flips every city's isActive flag. The confirm
 * action reconciles the host's list for this province. Both confirm and onDismiss cast host to
 * BaseAddOrEditPostMethodBindingListener, so host must be one.
 */
package app.invoice.sheets;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CheckableFilterAdapter;
import app.callbacks.BaseAddOrEditPostMethodBindingListener;
import app.model2.City;
import app.model2.NamedItem;
import app.network.CityLoader;
import app.ui2.AppUtils;

import com.evredex.android.R;
import com.evredex.android.activities.BaseAddOrEditPostMethodActivity;

import java.util.ArrayList;

public class CityPickerDialog extends BottomSheetBase implements View.OnClickListener
{
    public final static int defaultId = 0;
    public View rootView;
    /**
     * Backs cityAdapter. CityLoadCallback replaces its contents, and the select-all handler
     * iterates over it.
     */
    public ArrayList<City> allCities = new ArrayList<>();
    public CheckableFilterAdapter cityAdapter;
    public RecyclerView citiesList;
    public TextView provinceText;
    public TextView allCitiesText;
    public TextView submitButton;
    public ImageView closeButton;
    public FrameLayout selectAllFrame;
    public CheckBox selectAllCheckBox;
    /**
     * Cities checked in this sheet. syncSelectAllCheckbox compares its size with the size of
     * allCities.
     */
    public ArrayList<City> selectedCities = new ArrayList<>();
    /**
     * Read only through a cast to BaseAddOrEditPostMethodBindingListener, whose activity and item
     * are used.
     */
    public PickerHost host;
    public FragmentActivity activity;

    /**
     * Ticks the box only when the two sizes are equal. With 12 cities loaded and 12 selected it is
     * checked; with 11 selected it is cleared; with both lists empty it is also checked.
     */
    public final void syncSelectAllCheckbox()
    {
        if (allCities.size() == selectedCities.size())
            selectAllCheckBox.setChecked(true);
        else
            selectAllCheckBox.setChecked(false);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden button takes no layout space.
     */
    public final void setSubmitVisible(boolean visible)
    {
        if (visible)
            submitButton.setVisibility(View.VISIBLE);
        else
            submitButton.setVisibility(View.GONE);
    }

    @Override
    public final void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.img_close:
                dismiss();
                break;
            // The checkbox's current state decides the direction. A ticked box deselects every
            // city and an unticked one selects every city; in both cases selectedCities is rebuilt
            // from allCities.
            case R.id.frm_selectAll:
                if (selectAllCheckBox.isChecked()){
                    selectAllCheckBox.setChecked(false);
                    selectedCities.clear();
                    for (City city : allCities)
                    {
                        city.isActive = false;
                        selectedCities.remove(city);
                    }
                    // Notifying redraws the rows after their isActive flags have changed.
                    cityAdapter.notifyDataSetChanged();
                }
                else{
                    selectAllCheckBox.setChecked(true);
                    selectedCities.clear();
                    for (City city : allCities)
                    {
                        city.isActive = true;
                        selectedCities.add(city);
                    }
                    cityAdapter.notifyDataSetChanged();
                }
                // The submit button is shown only while everything is selected.
                setSubmitVisible(selectAllCheckBox.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * Runs after the sheet is dismissed by the close button, by confirm or by a failed load, and
     * asks the host activity to refresh its destination mode.
     */
    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        BaseAddOrEditPostMethodActivity.updateDestinationMode(
                ((BaseAddOrEditPostMethodBindingListener) host)
                        .activity);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        // Children are found through rootView, the view that onCreateView inflated and stored.
        citiesList = rootView.findViewById(R.id.rec_cities);
        provinceText = rootView.findViewById(R.id.txt_province);
        closeButton = rootView.findViewById(R.id.img_close);
        selectAllFrame = rootView.findViewById(R.id.frm_selectAll);
        selectAllCheckBox = rootView.findViewById(R.id.cb_allSelected);
        allCitiesText = rootView.findViewById(R.id.txt_allCities);
        submitButton = rootView.findViewById(R.id.submitButton);

        closeButton.setOnClickListener(this);
        selectAllFrame.setOnClickListener(this);
        setSubmitVisible(false);

        // The adapter is given allCities itself, so changes CityLoadCallback makes to that list
        // show after a notify.
        cityAdapter = new CheckableFilterAdapter(activity, allCities, new CityItemListener(this));

        citiesList.setLayoutManager(new LinearLayoutManager(activity));
        citiesList.setAdapter(cityAdapter);

        // Without a province argument the sheet dismisses itself at once. With one, the province
        // title labels the header and the select-all row, and its id chooses which cities to load.
        Bundle arguments = getArguments();
        NamedItem targetItem = null;
        if (arguments != null)
            targetItem = arguments.getParcelable("province");

        if (targetItem != null)
        {
            provinceText.setText(getArguments().<NamedItem>getParcelable("province").getTitle());
            String provinceTitle = targetItem.getTitle();
            allCitiesText.setText(AppUtils.getString(R.string.selectAllCities) + " " + provinceTitle);
            int id = targetItem.getId();
            // Progress stays visible until CityLoadCallback hides it.
            AppUtils.setProgressVisible(getView(), true);
            CityLoader.loadCities(id, new CityLoadCallback(this));
        } else
            dismiss();
        // Confirm collects the active cities from the adapter's list, then rewrites the host
        // activity's selectedCities for this province only: it removes this province's unchecked
        // cities and appends checked ones not yet present. Cities of other provinces are left in
        // place.
        AppUtils.setConfirmAction(getView(), AppUtils.getString(R.string.confirm), new AppUtils.ActionCallback()
        {
            @Override
            public void onAction()
            {
                PickerHost host = CityPickerDialog.this.host;
                ArrayList<City> checkedCities = new ArrayList<>();
                for (City city : cityAdapter.filters)
                {
                    if (city.isActive)
                        checkedCities.add(city);
                }

                BaseAddOrEditPostMethodBindingListener listener = (BaseAddOrEditPostMethodBindingListener) host;
                BaseAddOrEditPostMethodActivity postMethodActivity = listener.activity;
                // The province id comes from the host listener's item, not from this sheet's
                // "province" argument.
                NamedItem province = listener.item;
                int provinceId = province.getId();

                // ids of this province's cities that are no longer checked
                ArrayList<Integer> uncheckedIds = new ArrayList<>();
                // Starts as all of this province's ids in the host list, then loses those still
                // checked. Host ids [3, 5, 8] for the province and checked ids [5, 9] leave [3,
                // 8].
                for (City city : postMethodActivity.selectedCities)
                {
                    if (provinceId == city.getProvinceId())
                        uncheckedIds.add(city.getId());
                }
                ArrayList<Integer> checkedIds = new ArrayList<>();
                for (City city : checkedCities)
                    checkedIds.add(city.getId());
                // removeAll compares the Integer values with equals, so boxed ids match by value.
                uncheckedIds.removeAll(checkedIds);

                ArrayList<City> destinationCities = postMethodActivity.selectedCities;
                if (!uncheckedIds.isEmpty())
                {
                    for (Integer uncheckedId : uncheckedIds)
                    {
                        // Scanning backward and breaking after the first match removes one host
                        // entry per unchecked id.
                        for (int index = destinationCities.size() - 1; index >= 0; index--)
                        {
                            if (uncheckedId.intValue() == destinationCities.get(index).getId())
                            {
                                destinationCities.remove(index);
                                break;
                            }
                        }
                    }
                }

                // Appends each checked city whose id is not already in the host list, so
                // confirming twice adds no duplicates. Continuing the example, 9 is appended and 5
                // is kept as it is.
                for (City city : checkedCities)
                {
                    boolean alreadyAdded = false;
                    for (City destination : postMethodActivity.selectedCities)
                    {
                        if (city.getId() == destination.getId())
                        {
                            alreadyAdded = true;
                            break;
                        }
                    }
                    if (!alreadyAdded)
                        postMethodActivity.selectedCities.add(city);
                }
                // The host's visibility and list adapter are refreshed before dismiss, which then
                // triggers onDismiss.
                postMethodActivity.updateAddCitiesVisibility();
                postMethodActivity.selectedCitiesAdapter.notifyDataSetChanged();
                dismiss();
            }
        });
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Stored in rootView because onViewCreated looks up its children through this field.
        rootView = inflater.inflate(R.layout.bottom_sheet_city_destiantion, container, false);

        return rootView;
    }

    public interface PickerHost
    {
    }
}
