/*
 * Binds one PlanDurationInfo into the planDurationsInfo insert used by
 * PlanDurationInfoDaoImpl.insert. Placeholder positions 1 to 7 follow the column list, so
 * reordering either one requires the same change in the other.
 */
package app.checksum;

import app.model.PlanDurationInfo;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PlanDurationInfoInsertionAdapter extends EntityInsertionAdapter<PlanDurationInfo> {
  public PlanDurationInfoInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // nullif turns an index of 0 into NULL in row_id, so a new record with the default index 0
    // does not insert 0 itself; an index of 9 is stored as 9. OR ABORT throws on a constraint
    // clash.
    return "INSERT OR ABORT INTO `planDurationsInfo` (`row_id`,`plan_id`,`cost_per_month_title`,`price_unit_title`,`image`,`costPerMonth`,`title`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, PlanDurationInfo entity) {
    // index fills row_id, the key column, which getPlanDurationsInfo reads back into index.
    statement.bindLong(1, entity.index);
    statement.bindLong(2, entity.getPlanId());
    // Every text getter is checked for null, and a null is bound with bindNull at the same
    // position; the getter is called again to bind a non-null value.
    if (entity.getCostPerMonthTitle() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getCostPerMonthTitle());
    }
    if (entity.getPriceUnitTitle() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getPriceUnitTitle());
    }
    if (entity.getImage() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getImage());
    }
    if (entity.getCostPerMonth() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getCostPerMonth());
    }
    if (entity.getTitle() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getTitle());
    }
  }
}
