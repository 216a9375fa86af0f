/*
 * Binds one CodedEntry into the accountingFilters insert for AccountingFilterDaoImpl.insertAll.
 * The bind positions 1 to 4 follow the column list in the query, so the two must change together.
 */
package app.checksum;

import app.model.CodedEntry;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AccountingFilterInsertionAdapter extends EntityInsertionAdapter<CodedEntry> {
  public AccountingFilterInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // nullif turns a rowId of 0 into NULL, so an entity still holding the default key 0 does not
    // store 0 as its id; a rowId of 5 is stored as 5.
    return "INSERT OR ABORT INTO `accountingFilters` (`id`,`accounting_filter_id`,`name`,`days`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, CodedEntry entity) {
    statement.bindLong(1, entity.rowId);
    statement.bindLong(2, entity.id);
    // A null title is bound as SQL NULL instead of being passed to bindString.
    if (entity.title == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.title);
    }
    statement.bindLong(4, entity.code);
  }
}
