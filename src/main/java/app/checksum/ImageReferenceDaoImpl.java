/*
 * Reads and writes ImageSizeConfig rows in the imageReference table through Room. The constructor
 * builds one insert adapter and one reusable delete statement over the same database, and insert
 * and clear each wrap their work in a transaction of their own. get runs a plain select and maps
 * only the first row, so callers treat the table as holding one record.
 */
package app.checksum;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ImageSizeConfig;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageReferenceDaoImpl implements ImageReferenceDao {
  public final RoomDatabase db;

  public final ImageReferenceInsertAdapter insertAdapter;

  public final ImageReferenceDeleteQuery deleteQuery;

  public ImageReferenceDaoImpl(RoomDatabase database) {
    this.db = database;
    this.insertAdapter = new ImageReferenceInsertAdapter(database);
    this.deleteQuery = new ImageReferenceDeleteQuery(database);
  }

  @Override
  public void insert(ImageSizeConfig imageYell) {
    // Room rejects this blocking call if it is made from inside a suspending (coroutine)
    // transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertAdapter.insert(imageYell);
      // Only reached if the insert did not throw; a failure such as a duplicate row_id under OR
      // ABORT skips this, and endTransaction then rolls the write back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clear() {
    db.assertNotSuspendingTransaction();
    // The compiled delete is shared and reused; it is taken before the transaction and handed back
    // in the finally block, so a failed delete still returns it.
    SupportSQLiteStatement stmt = deleteQuery.acquire();
    db.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      deleteQuery.release(stmt);
    }
  }

  @Override
  public ImageSizeConfig get() {
    // A pooled query object with zero bound arguments; it is released only after the cursor is
    // closed.
    final RoomSQLiteQuery _sql = RoomSQLiteQuery.acquire("select * from imageReference ", 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = db.query(_sql);
    try {
      // Each lookup throws if the select no longer returns that column, instead of reading from a
      // wrong index.
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfProductImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "product_image_size");
      final int _cursorIndexOfGeneralImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "general_image_size");
      final int _cursorIndexOfShopLogoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_logo_size");
      final int _cursorIndexOfConvertibleFormats = CursorUtil.getColumnIndexOrThrow(_cursor, "convertible_formats");
      final ImageSizeConfig _result;
      // Only the first row is read: an empty table gives null, and any further rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = new ImageSizeConfig();
        _result.index = _cursor.getInt(_cursorIndexOfIndex);
        _result.setProductImageSize(_cursor.getInt(_cursorIndexOfProductImageSize));
        _result.setGeneralImageSize(_cursor.getInt(_cursorIndexOfGeneralImageSize));
        _result.setShopLogoSize(_cursor.getInt(_cursorIndexOfShopLogoSize));
        final String _tmpConvertibleFormats;
        // A stored NULL stays null in the model instead of being read as text.
        if (_cursor.isNull(_cursorIndexOfConvertibleFormats)) {
          _tmpConvertibleFormats = null;
        } else {
          _tmpConvertibleFormats = _cursor.getString(_cursorIndexOfConvertibleFormats);
        }
        _result.setConvertibleFormats(_tmpConvertibleFormats);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _sql.release();
    }
  }
}
