/*
 * Stores and reads `SavedTranslation` records in the `MagnifierHistoryModel` table through one
 * shared `RoomDatabase`. The constructor builds reusable insert, delete and update adapters plus
 * one shared delete-by-id statement. Each write method follows the same order: check it is not
 * inside a suspending transaction, begin a transaction, run one statement, mark it successful, and
 * end the transaction in `finally`. Each read acquires a pooled query, looks up column positions
 * by name, and builds one `SavedTranslation` per row through its constructor, then sets the id.
 * Every read closes the cursor and releases the query in `finally`.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_db_helper;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.SavedTranslation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MagnifierHistoryDaoImpl implements MagnifierHistoryDao {
  /**
   * Database that runs every adapter, shared statement and query in this class; each write opens
   * and ends its own transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes all twelve columns of a new row; its bind method must fill positions 1 to 12 in the
   * same order as the column list in its query.
   */
  private final EntityInsertionAdapter<SavedTranslation> __insertionAdapterOfMagnifierHistoryModel;

  /**
   * Deletes by primary key only, so the entity passed in needs nothing but a correct id.
   */
  private final EntityDeletionOrUpdateAdapter<SavedTranslation> __deletionAdapterOfMagnifierHistoryModel;

  /**
   * Rewrites every column of the row whose id matches; position 13 carries the id again for the
   * WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<SavedTranslation> __updateAdapterOfMagnifierHistoryModel;

  /**
   * One compiled statement reused across `deleteById` calls; callers must pair each acquire with a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public MagnifierHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMagnifierHistoryModel = new EntityInsertionAdapter<SavedTranslation>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` sends an id of 0 as NULL instead of 0, so an entity that has not been
        // given an id yet is not stored with id 0; INSERT OR ABORT makes a key clash fail the
        // statement rather than replace the row.
        return "INSERT OR ABORT INTO `MagnifierHistoryModel` (`id`,`originText`,`originFlagImage`,`originFlagCode`,`originFlagName`,`originTtsCode`,`destinationText`,`destinationFlagImage`,`destinationFlagCode`,`destinationFlagName`,`destinationTtsCode`,`isSaved`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SavedTranslation value) {
        // The raw id is bound here; the `nullif` in the query, not this code, handles the 0 case.
        statement.bindLong(1, value.getId());
        // Each nullable string goes through `bindNull` instead of being passed to `bindString`, so
        // a null text or code becomes SQL NULL in its column.
        if (value.getOriginText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOriginText());
        }
        // Flag images are primitive ints, so they are bound directly with no null check.
        statement.bindLong(3, value.getOriginFlagImage());
        if (value.getOriginFlagCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getOriginFlagCode());
        }
        if (value.getOriginFlagName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getOriginFlagName());
        }
        if (value.getOriginTtsCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getOriginTtsCode());
        }
        if (value.getDestinationText() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDestinationText());
        }
        statement.bindLong(8, value.getDestinationFlagImage());
        if (value.getDestinationFlagCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getDestinationFlagCode());
        }
        if (value.getDestinationFlagName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getDestinationFlagName());
        }
        if (value.getDestinationTtsCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getDestinationTtsCode());
        }
        // The boolean is stored as 1 or 0; the read methods turn any nonzero value back into true.
        final int _tmp = value.isSaved() ? 1 : 0;
        statement.bindLong(12, _tmp);
      }
    };
    this.__deletionAdapterOfMagnifierHistoryModel = new EntityDeletionOrUpdateAdapter<SavedTranslation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MagnifierHistoryModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SavedTranslation value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMagnifierHistoryModel = new EntityDeletionOrUpdateAdapter<SavedTranslation>(__db) {
      @Override
      public String createQuery() {
        // The id column is set to the same value the WHERE clause matches, so an update never
        // moves a row to a different key.
        return "UPDATE OR ABORT `MagnifierHistoryModel` SET `id` = ?,`originText` = ?,`originFlagImage` = ?,`originFlagCode` = ?,`originFlagName` = ?,`originTtsCode` = ?,`destinationText` = ?,`destinationFlagImage` = ?,`destinationFlagCode` = ?,`destinationFlagName` = ?,`destinationTtsCode` = ?,`isSaved` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SavedTranslation value) {
        // Binding order mirrors the insert adapter for positions 1 to 12; keep both in step if a
        // column is added.
        statement.bindLong(1, value.getId());
        if (value.getOriginText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOriginText());
        }
        statement.bindLong(3, value.getOriginFlagImage());
        if (value.getOriginFlagCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getOriginFlagCode());
        }
        if (value.getOriginFlagName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getOriginFlagName());
        }
        if (value.getOriginTtsCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getOriginTtsCode());
        }
        if (value.getDestinationText() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDestinationText());
        }
        statement.bindLong(8, value.getDestinationFlagImage());
        if (value.getDestinationFlagCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getDestinationFlagCode());
        }
        if (value.getDestinationFlagName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getDestinationFlagName());
        }
        if (value.getDestinationTtsCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getDestinationTtsCode());
        }
        final int _tmp = value.isSaved() ? 1 : 0;
        statement.bindLong(12, _tmp);
        // Extra parameter for `WHERE id = ?`, the same id already bound at position 1.
        statement.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Single-parameter delete used by `deleteById`, which needs only a number and no entity.
        final String _query = "DELETE FROM MagnifierHistoryModel WHERE id=?";
        return _query;
      }
    };
  }

  /**
   * The entity's columns are plain strings, ints, longs and booleans, so no type converters are
   * listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteById(final long id) {
    // Blocks use inside a suspending transaction, since this method runs its own blocking
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken from its holder and bound before the transaction starts; the
    // release in `finally` returns it for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The affected-row count is ignored, so an id with no row deletes nothing and raises no
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // `endTransaction` commits only if `setTransactionSuccessful` was reached and otherwise
      // rolls back; the statement is released after that, even when the delete throws.
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteSingle(final SavedTranslation fileModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` binds only the entity's id, so other fields that differ from the stored row do
      // not affect which row is removed.
      __deletionAdapterOfMagnifierHistoryModel.handle(fileModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SavedTranslation> getAll() {
    // No bind arguments, hence a count of 0 below; there is no ORDER BY, so the row order is
    // whatever the database returns.
    final String _sql = "SELECT *FROM MagnifierHistoryModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // A null cancellation signal means this query cannot be cancelled once started.
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Positions are looked up once by name, so the mapping does not rely on the column order of
      // `SELECT *`; a missing column throws before any row is read.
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
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      // The list is sized to the row count, so an empty table gives an empty list, never null.
      final List<SavedTranslation> _result = new ArrayList<SavedTranslation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SavedTranslation _item;
        final String _tmpOriginText;
        // Checking for NULL first keeps a missing text as Java null in the built object.
        if (_cursor.isNull(_cursorIndexOfOriginText)) {
          _tmpOriginText = null;
        } else {
          _tmpOriginText = _cursor.getString(_cursorIndexOfOriginText);
        }
        final int _tmpOriginFlagImage;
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
        final boolean _tmpSaved;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSaved);
        // For example, a stored 1 gives true and 0 gives false; any other nonzero value also reads
        // as true.
        _tmpSaved = _tmp != 0;
        // The constructor takes no id, so the id is read separately and assigned with `setId`
        // right after.
        _item = new SavedTranslation(_tmpOriginText,_tmpOriginFlagImage,_tmpOriginFlagCode,_tmpOriginFlagName,_tmpOriginTtsCode,_tmpDestinationText,_tmpDestinationFlagImage,_tmpDestinationFlagCode,_tmpDestinationFlagName,_tmpDestinationTtsCode,_tmpSaved);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exception, closing the cursor and returning the query object to its
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SavedTranslation getById(final long id) {
    // Same column mapping as `getAll`, but with one bound parameter for the id.
    final String _sql = "SELECT *FROM MagnifierHistoryModel WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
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
      final int _cursorIndexOfSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "isSaved");
      final SavedTranslation _result;
      // Only the first matching row is read; when no row has this id the method returns null, so
      // callers must handle null.
      if(_cursor.moveToFirst()) {
        final String _tmpOriginText;
        if (_cursor.isNull(_cursorIndexOfOriginText)) {
          _tmpOriginText = null;
        } else {
          _tmpOriginText = _cursor.getString(_cursorIndexOfOriginText);
        }
        final int _tmpOriginFlagImage;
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
        final boolean _tmpSaved;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSaved);
        _tmpSaved = _tmp != 0;
        // Built the same way as in `getAll`: constructor fields first, then the id through
        // `setId`.
        _result = new SavedTranslation(_tmpOriginText,_tmpOriginFlagImage,_tmpOriginFlagCode,_tmpOriginFlagName,_tmpOriginTtsCode,_tmpDestinationText,_tmpDestinationFlagImage,_tmpDestinationFlagCode,_tmpDestinationFlagName,_tmpDestinationTtsCode,_tmpSaved);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertSingle(final SavedTranslation translation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, for example on an id clash under OR ABORT,
      // `setTransactionSuccessful` is skipped and the transaction rolls back, so nothing is kept.
      __insertionAdapterOfMagnifierHistoryModel.insert(translation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSingle(final SavedTranslation fileModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by the entity's id; if no row has that id, nothing changes and no error is raised.
      __updateAdapterOfMagnifierHistoryModel.handle(fileModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
