/*
 * Binds Plan objects into an insert on the plans table, with one statement execution per plan in a
 * batch.
 */
package app.checksum;

import app.model.Plan;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PlanInsertAdapter extends EntityInsertionAdapter {
  public PlanInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    // nullif(?, 0) stores an index of 0 as NULL in row_id, while an index of 12 is stored as 12;
    // OR ABORT makes a constraint conflict throw and stop the batch.
    return "INSERT OR ABORT INTO `plans` (`row_id`,`id`,`title_price`,`image`,`title_button`,`price_unit_title`,`title`,`plan_color`,`cost_per_month`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final Object o) {
    // index and id bind as longs to parameters 1 and 2. Parameters 3 to 9 take the seven text
    // getters in column order, and a null from any getter binds SQL NULL.
    final Plan entity = (Plan) o;
    stmt.bindLong(1, entity.index);
    stmt.bindLong(2, entity.id);
    if (entity.getTitlePrice() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, entity.getTitlePrice());
    }
    if (entity.getImage() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, entity.getImage());
    }
    if (entity.getTitleButton() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, entity.getTitleButton());
    }
    if (entity.getPriceUnitTitle() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, entity.getPriceUnitTitle());
    }
    if (entity.getTitle() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, entity.getTitle());
    }
    if (entity.getPlanColor() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, entity.getPlanColor());
    }
    if (entity.getCostPerMonth() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, entity.getCostPerMonth());
    }
  }
}
