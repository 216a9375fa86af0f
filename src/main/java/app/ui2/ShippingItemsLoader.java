/*
 * Supplies SortSelector with its options, which are read from the sort-product table of the app
 * database.
 */
package app.ui2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import app.model.SettingItem;
import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;

import java.util.List;

public final class ShippingItemsLoader extends SortSelector {
   @Override
   public List<SettingItem> getSorts() {
      // The table is queried on every call with nothing cached, so the list reflects the table as
      // it is when asked.
      return AppDatabase.getInstance(MyApplication.appContext).getSortProductDao().getAll();
   }

   public ShippingItemsLoader(FragmentActivity activity, View view) {
      super(activity, view);
   }
}
