package app.ui2;

import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;
import stats.StatsProvider;

/**
 * Each getter reads the sort-invoice row again from the database, so the three values can come
 * from separate reads.
 */
public final class ShippingStatsProvider extends StatsProvider {
   @Override
   public int getIntStat() {
      return AppDatabase.getInstance(MyApplication.appContext).getProductImageUploadSettingDao().get().intStat;
   }

   @Override
   public double getDoubleStat() {
      return AppDatabase.getInstance(MyApplication.appContext).getProductImageUploadSettingDao().get().doubleStat;
   }

   @Override
   public String getStringStat() {
      return AppDatabase.getInstance(MyApplication.appContext).getProductImageUploadSettingDao().get().stringStat;
   }
}
