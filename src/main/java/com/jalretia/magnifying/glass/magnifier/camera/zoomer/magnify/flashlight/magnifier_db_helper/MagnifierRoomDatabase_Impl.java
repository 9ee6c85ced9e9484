/*
 * Implements the abstract Room database for the two translation tables. It supplies the SQLite
 * open helper, whose delegate creates the tables and a master row holding the schema identity
 * hash. On every open, the delegate checks the on-disk columns of both tables against the expected
 * ones. It also builds an invalidation tracker that watches both tables, and it empties them on
 * request. Each DAO is created lazily at most once per database instance, using double-checked
 * locking on volatile fields.
 */
package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_db_helper;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MagnifierRoomDatabase_Impl extends MagnifierRoomDatabase {
  // The field is volatile so that a thread seeing a non-null value on the unlocked fast path also
  // sees a fully constructed DAO.
  private volatile BookmarkDao _translationBookmarkedDao;

  private volatile MagnifierHistoryDao _translationHistoriesDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version. The database builder enables destructive
    // fallback, so when the stored version differs and no migration exists, the tables are dropped
    // and recreated.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The bookmark table has the same columns as the history table except isSaved. The flag
        // image columns are NOT NULL integers, while all text columns accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MagnifierBookmarkedModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `originText` TEXT, `originFlagImage` INTEGER NOT NULL, `originFlagCode` TEXT, `originFlagName` TEXT, `originTtsCode` TEXT, `destinationText` TEXT, `destinationFlagImage` INTEGER NOT NULL, `destinationFlagCode` TEXT, `destinationFlagName` TEXT, `destinationTtsCode` TEXT)");
        // isSaved is stored as INTEGER NOT NULL, holding the boolean as 0 or 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MagnifierHistoryModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `originText` TEXT, `originFlagImage` INTEGER NOT NULL, `originFlagCode` TEXT, `originFlagName` TEXT, `originTtsCode` TEXT, `destinationText` TEXT, `destinationFlagImage` INTEGER NOT NULL, `destinationFlagCode` TEXT, `destinationFlagName` TEXT, `destinationTtsCode` TEXT, `isSaved` INTEGER NOT NULL)");
        // The master table holds one row with id 42 whose identity_hash must equal the first hash
        // string given to RoomOpenHelper. A mismatch on open means the schema changed without a
        // version change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13ef6136c674a10c0cdbae05851f832d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped. createAllTables then recreates them, and the
        // master row is replaced by its INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `MagnifierBookmarkedModel`");
        _db.execSQL("DROP TABLE IF EXISTS `MagnifierHistoryModel`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).getClass();
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).getClass();
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker is initialised before user
        // callbacks run, so those callbacks already see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Full-text-search sync triggers are removed before a migration. They would otherwise fire
        // during the table rewrites.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected bookmark columns, with capacity 11 for 11 columns. Column arguments are name,
        // affinity, notNull, primary key position, default value and origin. For example, id is
        // notNull and key position 1, while originText is nullable and position 0, meaning not
        // part of the key.
        final HashMap<String, TableInfo.Column> _columnsMagnifierBookmarkedModel = new HashMap<String, TableInfo.Column>(11);
        _columnsMagnifierBookmarkedModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMagnifierBookmarkedModel.put("originText", new TableInfo.Column("originText", "TEXT", false, 0, null, 1));
        _columnsMagnifierBookmarkedModel.put("originFlagImage", new TableInfo.Column("originFlagImage", "INTEGER", true, 0, null, 1));
        _columnsMagnifierBookmarkedModel.put("originFlagCode", new TableInfo.Column("originFlagCode", "TEXT", false, 0, null, 1));
        _columnsMagnifierBookmarkedModel.put("originFlagName", new TableInfo.Column("originFlagName", "TEXT", false, 0, null, 1));
        _columnsMagnifierBookmarkedModel.put("originTtsCode", new TableInfo.Column("originTtsCode", "TEXT", false, 0, null, 1));
        _columnsMagnifierBookmarkedModel.put("destinationText", new TableInfo.Column("destinationText", "TEXT", false, 0, null, 1));
        _columnsMagnifierBookmarkedModel.put("destinationFlagImage", new TableInfo.Column("destinationFlagImage", "INTEGER", true, 0, null, 1));
        _columnsMagnifierBookmarkedModel.put("destinationFlagCode", new TableInfo.Column("destinationFlagCode", "TEXT", false, 0, null, 1));
        _columnsMagnifierBookmarkedModel.put("destinationFlagName", new TableInfo.Column("destinationFlagName", "TEXT", false, 0, null, 1));
        _columnsMagnifierBookmarkedModel.put("destinationTtsCode", new TableInfo.Column("destinationTtsCode", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysMagnifierBookmarkedModel = new HashSet<>(0);
        final HashSet _indicesMagnifierBookmarkedModel = new HashSet<>(0);
        final TableInfo _infoMagnifierBookmarkedModel = new TableInfo("MagnifierBookmarkedModel", _columnsMagnifierBookmarkedModel, _foreignKeysMagnifierBookmarkedModel, _indicesMagnifierBookmarkedModel);
        // TableInfo.read inspects the real table on disk. Any difference in a column's type,
        // nullability or key position makes equals fail, and the returned message prints both
        // descriptions so the mismatch is visible.
        final TableInfo _existingMagnifierBookmarkedModel = TableInfo.read(_db, "MagnifierBookmarkedModel");
        if (! _infoMagnifierBookmarkedModel.equals(_existingMagnifierBookmarkedModel)) {
          return new RoomOpenHelper.ValidationResult(false, "MagnifierBookmarkedModel(com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.MagnifierBookmarkedModel).\n"
                  + " Expected:\n" + _infoMagnifierBookmarkedModel + "\n"
                  + " Found:\n" + _existingMagnifierBookmarkedModel);
        }
        // Capacity 12 covers the same 11 columns plus isSaved.
        final HashMap<String, TableInfo.Column> _columnsMagnifierHistoryModel = new HashMap<String, TableInfo.Column>(12);
        _columnsMagnifierHistoryModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMagnifierHistoryModel.put("originText", new TableInfo.Column("originText", "TEXT", false, 0, null, 1));
        _columnsMagnifierHistoryModel.put("originFlagImage", new TableInfo.Column("originFlagImage", "INTEGER", true, 0, null, 1));
        _columnsMagnifierHistoryModel.put("originFlagCode", new TableInfo.Column("originFlagCode", "TEXT", false, 0, null, 1));
        _columnsMagnifierHistoryModel.put("originFlagName", new TableInfo.Column("originFlagName", "TEXT", false, 0, null, 1));
        _columnsMagnifierHistoryModel.put("originTtsCode", new TableInfo.Column("originTtsCode", "TEXT", false, 0, null, 1));
        _columnsMagnifierHistoryModel.put("destinationText", new TableInfo.Column("destinationText", "TEXT", false, 0, null, 1));
        _columnsMagnifierHistoryModel.put("destinationFlagImage", new TableInfo.Column("destinationFlagImage", "INTEGER", true, 0, null, 1));
        _columnsMagnifierHistoryModel.put("destinationFlagCode", new TableInfo.Column("destinationFlagCode", "TEXT", false, 0, null, 1));
        _columnsMagnifierHistoryModel.put("destinationFlagName", new TableInfo.Column("destinationFlagName", "TEXT", false, 0, null, 1));
        _columnsMagnifierHistoryModel.put("destinationTtsCode", new TableInfo.Column("destinationTtsCode", "TEXT", false, 0, null, 1));
        _columnsMagnifierHistoryModel.put("isSaved", new TableInfo.Column("isSaved", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysMagnifierHistoryModel = new HashSet<>(0);
        final HashSet _indicesMagnifierHistoryModel = new HashSet<>(0);
        final TableInfo _infoMagnifierHistoryModel = new TableInfo("MagnifierHistoryModel", _columnsMagnifierHistoryModel, _foreignKeysMagnifierHistoryModel, _indicesMagnifierHistoryModel);
        final TableInfo _existingMagnifierHistoryModel = TableInfo.read(_db, "MagnifierHistoryModel");
        if (! _infoMagnifierHistoryModel.equals(_existingMagnifierHistoryModel)) {
          return new RoomOpenHelper.ValidationResult(false, "MagnifierHistoryModel(com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.MagnifierHistoryModel).\n"
                  + " Expected:\n" + _infoMagnifierHistoryModel + "\n"
                  + " Found:\n" + _existingMagnifierHistoryModel);
        }
        // Both tables match, so the open is allowed. A false result returned earlier stops the
        // open with the mismatch message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "13ef6136c674a10c0cdbae05851f832d", "24eaff9114e7b1a7799e3fcdaef92a42");
    final Context _context = config.context;
    // A database cannot be opened without a context, so a null context fails immediately rather
    // than later inside the SQLite layer.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The file name comes from the configuration (trans_db from the builder), and the callback
    // above drives create, open and validation. The configured factory then turns this into the
    // helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables or views, so both maps are empty. The tracker watches
    // only the two entity tables and notifies observers when either changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MagnifierBookmarkedModel","MagnifierHistoryModel");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls made on the main thread unless main-thread queries are allowed, which they are
    // for this database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MagnifierBookmarkedModel`");
      _db.execSQL("DELETE FROM `MagnifierHistoryModel`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended first, and a full WAL checkpoint then writes the logged changes
      // into the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM reclaims the freed pages but cannot run inside a transaction, so it is skipped
      // while an outer transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation reports needing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookmarkDao.class, MagnifierBookmarkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MagnifierHistoryDao.class, MagnifierHistoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public BookmarkDao myBookmarkDao() {
    // The fast path returns without locking once the DAO exists. Otherwise the lock is taken and
    // the field rechecked, so two racing callers still end up with one shared instance.
    if (_translationBookmarkedDao != null) {
      return _translationBookmarkedDao;
    } else {
      synchronized(this) {
        if(_translationBookmarkedDao == null) {
          _translationBookmarkedDao = new MagnifierBookmarkDao_Impl(this);
        }
        return _translationBookmarkedDao;
      }
    }
  }

  @Override
  public MagnifierHistoryDao myHistoryDao() {
    // Same double-checked pattern as the bookmark DAO, using the history DAO field.
    if (_translationHistoriesDao != null) {
      return _translationHistoriesDao;
    } else {
      synchronized(this) {
        if(_translationHistoriesDao == null) {
          _translationHistoriesDao = new MagnifierHistoryDaoImpl(this);
        }
        return _translationHistoriesDao;
      }
    }
  }
}
