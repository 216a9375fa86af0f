/*
 * Lists provinces for the shipping-destination flow and reports the one tapped. onViewCreated
 * builds a TextItemAdapter over provinces and starts ProvinceLoader. ProvinceLoadCallback fills
 * the list, and ProvinceSelectCallback forwards a tap to listener and dismisses. On dismissal the
 * host activity updates its destination mode unless its citiesSelected flag is set.
 */
package app.invoice.sheets;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemAdapter;
import app.adapters.TextItemAdapter;
import app.network.ProvinceLoader;
import app.ui2.AppUtils;

import com.evredex.android.R;
import com.evredex.android.activities.BaseAddOrEditPostMethodActivity;

import java.util.ArrayList;

public class ProvinceDialog extends BottomSheetBase implements View.OnClickListener
{
    /**
     * Shared with provinceAdapter. ProvinceLoadCallback clears and refills it.
     */
    public ArrayList<Object> provinces = new ArrayList();
    public RecyclerView provinceList;
    public TextItemAdapter provinceAdapter;
    /**
     * Must be set before a province is tapped, because ProvinceSelectCallback calls it without a
     * null check.
     */
    public ProvinceListener listener;
    public View rootView;
    public FragmentActivity activity;

    @Override
    public final void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.img_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
        // The cast requires the sheet to be shown from a BaseAddOrEditPostMethodActivity. activity
        // is assigned in onViewCreated.
        BaseAddOrEditPostMethodActivity host = (BaseAddOrEditPostMethodActivity) activity;
        if (!host.citiesSelected)
            BaseAddOrEditPostMethodActivity.updateDestinationMode(host);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        provinceList = rootView.findViewById(R.id.rec_list);
        ImageView closeButton = rootView.findViewById(R.id.img_close);

        closeButton.setOnClickListener(this);
        provinceAdapter = new TextItemAdapter(activity, provinces, new ProvinceSelectCallback(this));

        androidx.appcompat.widget.b0_2.j(1, provinceList);
        provinceList.setAdapter(provinceAdapter);
        // Progress stays visible until ProvinceLoadCallback succeeds; an error or failure
        // dismisses the sheet instead.
        AppUtils.setProgressVisible(getView(), true);
        ProvinceLoader.loadProvinces(new ProvinceLoadCallback(this));
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Stored because onViewCreated finds its children through rootView.
        rootView = inflater.inflate(R.layout.select_province_shipping_method_bottom_sheet, container, false);
        return rootView;
    }

    public interface ProvinceListener extends ItemAdapter.OnItemClickListener
    {
    }
}
