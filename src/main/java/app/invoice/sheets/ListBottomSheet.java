/*
 * Inflates a fixed list layout, keeps its root in rootView and finds the RecyclerView in it once
 * the view exists. Subclasses fill the list and may set a title.
 */
package app.invoice.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.AppUtils;

import com.evredex.android.R;

/*
 * Base bottom sheet that has a recyclerview to show a list of items
 */
public class ListBottomSheet extends BottomSheetBase {
    public View rootView;
    public RecyclerView recyclerView;

    /**
     * Uses getView(), so this only works after onCreateView has returned.
     */
    public final void setDialogTitle(String title) {
        AppUtils.setSheetTitle(getDialog(), getView(), title);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is set in onCreateView, which the fragment lifecycle runs before onViewCreated.
        recyclerView = rootView.findViewById(R.id.rec_list);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bottom_sheet_with_list, container, false);
        return rootView;
    }
}
