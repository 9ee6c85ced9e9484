/*
 * Stores, reads and removes TranslationEntry rows in the MagnifierBookmarkedModel table through
 * Room, as the BookmarkDao implementation. The constructor builds four reusable statements over
 * one RoomDatabase: an insert, an update, a delete by entity id, and a shared delete by raw id.
 * Each write method checks that it is not inside a suspending transaction, then opens a
 * transaction, runs its statement and marks success. If the statement throws, endTransaction runs
 * without success being set and the change is rolled back. getAll turns every row back into a
 * TranslationEntry and sets the id after construction.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_db_helper;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.TranslationEntry;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MagnifierBookmarkDao_Impl implements BookmarkDao {
  /**
   * Every statement, transaction and query cursor in this class runs against this one database.
   */
  private final RoomDatabase __db;

  /**
   * Writes all eleven columns of an entity; insertSingle is its only caller.
   */
  private final EntityInsertionAdapter<TranslationEntry> __insertionAdapterOfMagnifierBookmarkedModel;

  /**
   * Matches rows by primary key alone, so deleteSingle reads nothing from the entity except
   * getId().
   */
  private final EntityDeletionOrUpdateAdapter<TranslationEntry> __deletionAdapterOfMagnifierBookmarkedModel;

  /**
   * Rewrites every column of the row whose id equals the entity's id; updateSingle is its only
   * caller.
   */
  private final EntityDeletionOrUpdateAdapter<TranslationEntry> __updateAdapterOfMagnifierBookmarkedModel;

  /**
   * One pooled DELETE statement that takes a raw id, acquired and released around each deleteById
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public MagnifierBookmarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMagnifierBookmarkedModel = new EntityInsertionAdapter<TranslationEntry>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL before it is stored, so id 0 goes in as NULL while id
        // 7 goes in as 7. OR ABORT makes a constraint conflict throw instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `MagnifierBookmarkedModel` (`id`,`originText`,`originFlagImage`,`originFlagCode`,`originFlagName`,`originTtsCode`,`destinationText`,`destinationFlagImage`,`destinationFlagCode`,`destinationFlagName`,`destinationTtsCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslationEntry value) {
        // Bind positions 1 to 11 follow the column list in the query above, so moving a column
        // means moving its index here too. Null strings are bound with bindNull rather than passed
        // to bindString.
        stmt.bindLong(1, value.getId());
        if (value.getOriginText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOriginText());
        }
        // The flag image values are bound as numbers with no null check, unlike the text fields.
        stmt.bindLong(3, value.getOriginFlagImage());
        if (value.getOriginFlagCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOriginFlagCode());
        }
        if (value.getOriginFlagName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOriginFlagName());
        }
        if (value.getOriginTtsCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOriginTtsCode());
        }
        if (value.getDestinationText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDestinationText());
        }
        stmt.bindLong(8, value.getDestinationFlagImage());
        if (value.getDestinationFlagCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDestinationFlagCode());
        }
        if (value.getDestinationFlagName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDestinationFlagName());
        }
        if (value.getDestinationTtsCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDestinationTtsCode());
        }
      }
    };
    this.__deletionAdapterOfMagnifierBookmarkedModel = new EntityDeletionOrUpdateAdapter<TranslationEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MagnifierBookmarkedModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslationEntry value) {
        // Only the id is bound. An entity whose id has no row deletes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMagnifierBookmarkedModel = new EntityDeletionOrUpdateAdapter<TranslationEntry>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, so the row keeps its key. If no row has that id, nothing
        // changes and no error is raised.
        return "UPDATE OR ABORT `MagnifierBookmarkedModel` SET `id` = ?,`originText` = ?,`originFlagImage` = ?,`originFlagCode` = ?,`originFlagName` = ?,`originTtsCode` = ?,`destinationText` = ?,`destinationFlagImage` = ?,`destinationFlagCode` = ?,`destinationFlagName` = ?,`destinationTtsCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslationEntry value) {
        stmt.bindLong(1, value.getId());
        if (value.getOriginText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOriginText());
        }
        stmt.bindLong(3, value.getOriginFlagImage());
        if (value.getOriginFlagCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOriginFlagCode());
        }
        if (value.getOriginFlagName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOriginFlagName());
        }
        if (value.getOriginTtsCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOriginTtsCode());
        }
        if (value.getDestinationText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDestinationText());
        }
        stmt.bindLong(8, value.getDestinationFlagImage());
        if (value.getDestinationFlagCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDestinationFlagCode());
        }
        if (value.getDestinationFlagName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDestinationFlagName());
        }
        if (value.getDestinationTtsCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDestinationTtsCode());
        }
        // Index 12 fills the WHERE clause. It carries the same id as index 1, so an update can
        // never move a row to a new key.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter, but it takes a bare id, so no entity has to be
        // built first.
        final String _query = "DELETE FROM MagnifierBookmarkedModel WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: every column maps to a plain string or number, so no type converters
   * are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteById(final long id) {
    // Room's guard against running this blocking call inside a suspending transaction; it fails
    // before any statement is touched.
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction begins. It is released in the finally
    // block so the next call can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The number of deleted rows is ignored, so a missing id passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteSingle(final TranslationEntry model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only model.getId(); the rest of the entity is ignored.
      __deletionAdapterOfMagnifierBookmarkedModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TranslationEntry> getAll() {
    // The query has no ORDER BY, so rows come back in whatever order SQLite returns them. It takes
    // zero bound arguments.
    final String _sql = "SELECT *FROM MagnifierBookmarkedModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The null argument means the query has no cancellation signal.
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Each column index is looked up once by name before the loop; a missing column throws here
      // rather than midway through the rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOriginText = CursorUtil.getColumnIndexOrThrow(_cursor, "originText");
      final int _cursorIndexOfOriginFlagImage = CursorUtil.getColumnIndexOrThrow(_cursor, "originFlagImage");
      final int _cursorIndexOfOriginFlagCode = CursorUtil.getColumnIndexOrThrow(_cursor, "originFlagCode");
      final int _cursorIndexOfOriginFlagName = CursorUtil.getColumnIndexOrThrow(_cursor, "originFlagName");
      final int _cursorIndexOfOriginTtsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "originTtsCode");
      final int _cursorIndexOfDestinationText = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationText");
      final int _cursorIndexOfDestinationFlagImage = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationFlagImage");
      final int _cursorIndexOfDestinationFlagCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationFlagCode");
      final int _cursorIndexOfDestinationFlagName = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationFlagName");
      final int _cursorIndexOfDestinationTtsCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationTtsCode");
      // The list is sized from the row count, and an empty table yields an empty list rather than
      // null.
      final List<TranslationEntry> _result = new ArrayList<TranslationEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TranslationEntry _item;
        final String _tmpOriginText;
        if (_cursor.isNull(_cursorIndexOfOriginText)) {
          _tmpOriginText = null;
        } else {
          _tmpOriginText = _cursor.getString(_cursorIndexOfOriginText);
        }
        final int _tmpOriginFlagImage;
        // Read with getInt and no null check, matching how the insert binds this value as a
        // number.
        _tmpOriginFlagImage = _cursor.getInt(_cursorIndexOfOriginFlagImage);
        final String _tmpOriginFlagCode;
        if (_cursor.isNull(_cursorIndexOfOriginFlagCode)) {
          _tmpOriginFlagCode = null;
        } else {
          _tmpOriginFlagCode = _cursor.getString(_cursorIndexOfOriginFlagCode);
        }
        final String _tmpOriginFlagName;
        if (_cursor.isNull(_cursorIndexOfOriginFlagName)) {
          _tmpOriginFlagName = null;
        } else {
          _tmpOriginFlagName = _cursor.getString(_cursorIndexOfOriginFlagName);
        }
        final String _tmpOriginTtsCode;
        if (_cursor.isNull(_cursorIndexOfOriginTtsCode)) {
          _tmpOriginTtsCode = null;
        } else {
          _tmpOriginTtsCode = _cursor.getString(_cursorIndexOfOriginTtsCode);
        }
        final String _tmpDestinationText;
        if (_cursor.isNull(_cursorIndexOfDestinationText)) {
          _tmpDestinationText = null;
        } else {
          _tmpDestinationText = _cursor.getString(_cursorIndexOfDestinationText);
        }
        final int _tmpDestinationFlagImage;
        _tmpDestinationFlagImage = _cursor.getInt(_cursorIndexOfDestinationFlagImage);
        final String _tmpDestinationFlagCode;
        if (_cursor.isNull(_cursorIndexOfDestinationFlagCode)) {
          _tmpDestinationFlagCode = null;
        } else {
          _tmpDestinationFlagCode = _cursor.getString(_cursorIndexOfDestinationFlagCode);
        }
        final String _tmpDestinationFlagName;
        if (_cursor.isNull(_cursorIndexOfDestinationFlagName)) {
          _tmpDestinationFlagName = null;
        } else {
          _tmpDestinationFlagName = _cursor.getString(_cursorIndexOfDestinationFlagName);
        }
        final String _tmpDestinationTtsCode;
        if (_cursor.isNull(_cursorIndexOfDestinationTtsCode)) {
          _tmpDestinationTtsCode = null;
        } else {
          _tmpDestinationTtsCode = _cursor.getString(_cursorIndexOfDestinationTtsCode);
        }
        // The constructor takes the ten data fields but not the id, so the key is applied
        // afterwards through setId.
        _item = new TranslationEntry(_tmpOriginText,_tmpOriginFlagImage,_tmpOriginFlagCode,_tmpOriginFlagName,_tmpOriginTtsCode,_tmpDestinationText,_tmpDestinationFlagImage,_tmpDestinationFlagCode,_tmpDestinationFlagName,_tmpDestinationTtsCode);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query back to Room's pool happen even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertSingle(final TranslationEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id that already exists makes OR ABORT throw. Success is then never marked, and the
      // insert is rolled back.
      __insertionAdapterOfMagnifierBookmarkedModel.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSingle(final TranslationEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matching is by entity id; an entity with no stored row leaves the table unchanged.
      __updateAdapterOfMagnifierBookmarkedModel.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
