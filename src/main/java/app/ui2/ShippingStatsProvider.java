/*
 * Gives a StatsSource the upload limits for product images: maximum count, volume and allowed
 * formats, all taken from the stored upload setting record.
 */
package app.ui2;

import com.evredex.android.database.AppDatabase;
import com.evredex.android.utils.MyApplication;
import app.stats.StatsSource;

public final class ShippingStatsProvider extends StatsSource {
   @Override
   public int getMaxCount() {
      // Each getter fetches the setting row anew, so the three values come from separate reads.
      return AppDatabase.getInstance(MyApplication.appContext).getProductImageUploadSettingDao().get().count;
   }

   @Override
   public double getMaxSizeKb() {
      return AppDatabase.getInstance(MyApplication.appContext).getProductImageUploadSettingDao().get().volume;
   }

   @Override
   public String getAllowedExtensions() {
      return AppDatabase.getInstance(MyApplication.appContext).getProductImageUploadSettingDao().get().format;
   }
}
