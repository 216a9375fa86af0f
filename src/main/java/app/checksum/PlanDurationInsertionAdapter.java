/*
 * Binds one PlanDuration into the planDurations insert used by PlanDurationDaoImpl.insertAll.
 * Positions 1 to 10 follow the column list row_id, id, plan_id, then seven text columns, so the
 * query and bind must change together. Nullable text values become SQL NULL.
 */
package app.checksum;

import app.model.PlanDuration;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PlanDurationInsertionAdapter extends EntityInsertionAdapter<PlanDuration> {
  public PlanDurationInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // nullif turns a row_id of 0 into NULL, so an entity still holding index 0 does not write 0 as
    // its key; index 12 is written as 12. OR ABORT throws on a constraint clash, which rolls back
    // the caller's transaction.
    return "INSERT OR ABORT INTO `planDurations` (`row_id`,`id`,`plan_id`,`title_unit_price`,`title_discount`,`price`,`old_price`,`button_text`,`title`,`icon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, PlanDuration entity) {
    // index fills row_id, the key column; the separate id field fills position 2.
    statement.bindLong(1, entity.index);
    statement.bindLong(2, entity.id);
    // plan_id is the column PlanDurationDaoImpl.getByParentId filters on, so a wrong value here
    // hides the row from its plan.
    statement.bindLong(3, entity.getPlanId());
    // Each nullable text value gets bindNull at its position when absent; otherwise its getter is
    // called again for bindString.
    if (entity.getTitleUnitPrice() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getTitleUnitPrice());
    }
    if (entity.getTitleDiscount() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getTitleDiscount());
    }
    if (entity.getPrice() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getPrice());
    }
    if (entity.getOldPrice() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getOldPrice());
    }
    if (entity.getButtonText() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getButtonText());
    }
    if (entity.getTitle() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getTitle());
    }
    if (entity.getIcon() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getIcon());
    }
  }
}
