package com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_db_helper;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MagnifierRoomDatabase_Impl extends MagnifierRoomDatabase {
  // Volatile lets the unsynchronized first check in the getters see a DAO fully built by another
  // thread.
  private volatile BookmarkDao _translationBookmarkedDao;

  private volatile MagnifierHistoryDao _translationHistoriesDao;

  @Override
  public i1.c_2 createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1; the two hash strings passed below must match the identity hash written
    // into room_master_table or opening fails validation.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(i1.b_2 _db) {
        _db.m("CREATE TABLE IF NOT EXISTS `MagnifierBookmarkedModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `originText` TEXT, `originFlagImage` INTEGER NOT NULL, `originFlagCode` TEXT, `originFlagName` TEXT, `originTtsCode` TEXT, `destinationText` TEXT, `destinationFlagImage` INTEGER NOT NULL, `destinationFlagCode` TEXT, `destinationFlagName` TEXT, `destinationTtsCode` TEXT)");
        // Same columns as the bookmark table plus isSaved, stored as INTEGER NOT NULL.
        _db.m("CREATE TABLE IF NOT EXISTS `MagnifierHistoryModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `originText` TEXT, `originFlagImage` INTEGER NOT NULL, `originFlagCode` TEXT, `originFlagName` TEXT, `originTtsCode` TEXT, `destinationText` TEXT, `destinationFlagImage` INTEGER NOT NULL, `destinationFlagCode` TEXT, `destinationFlagName` TEXT, `destinationTtsCode` TEXT, `isSaved` INTEGER NOT NULL)");
        _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Id 42 is the fixed row that holds the schema identity hash, and INSERT OR REPLACE keeps
        // it a single row.
        _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13ef6136c674a10c0cdbae05851f832d')");
      }

      @Override
      public void dropAllTables(i1.b_2 _db) {
        _db.m("DROP TABLE IF EXISTS `MagnifierBookmarkedModel`");
        _db.m("DROP TABLE IF EXISTS `MagnifierHistoryModel`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).getClass();
          }
        }
      }

      @Override
      public void onCreate(i1.b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).getClass();
          }
        }
      }

      @Override
      public void onOpen(i1.b_2 _db) {
        // The handle is stored before the invalidation tracker starts, since the tracker works
        // through this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(i1.b_2 _db) {
        g1.c_2.a(_db);
      }

      @Override
      public void onPostMigrate(i1.b_2 _db) {
      }

      // Compares the declared columns with the live table; any difference in type, nullability or
      // primary-key position makes opening fail with an Expected/Found report.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(i1.b_2 _db) {
        final HashMap<String, g1.d_2.a_2> _columnsMagnifierBookmarkedModel = new HashMap<String, g1.d_2.a_2>(11);
        // Only id has primary-key position 1; every other column uses 0.
        _columnsMagnifierBookmarkedModel.put("id", new g1.d_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsMagnifierBookmarkedModel.put("originText", new g1.d_2.a_2(0, 1, "originText", "TEXT", null, false));
        _columnsMagnifierBookmarkedModel.put("originFlagImage", new g1.d_2.a_2(0, 1, "originFlagImage", "INTEGER", null, true));
        _columnsMagnifierBookmarkedModel.put("originFlagCode", new g1.d_2.a_2(0, 1, "originFlagCode", "TEXT", null, false));
        _columnsMagnifierBookmarkedModel.put("originFlagName", new g1.d_2.a_2(0, 1, "originFlagName", "TEXT", null, false));
        _columnsMagnifierBookmarkedModel.put("originTtsCode", new g1.d_2.a_2(0, 1, "originTtsCode", "TEXT", null, false));
        _columnsMagnifierBookmarkedModel.put("destinationText", new g1.d_2.a_2(0, 1, "destinationText", "TEXT", null, false));
        _columnsMagnifierBookmarkedModel.put("destinationFlagImage", new g1.d_2.a_2(0, 1, "destinationFlagImage", "INTEGER", null, true));
        _columnsMagnifierBookmarkedModel.put("destinationFlagCode", new g1.d_2.a_2(0, 1, "destinationFlagCode", "TEXT", null, false));
        _columnsMagnifierBookmarkedModel.put("destinationFlagName", new g1.d_2.a_2(0, 1, "destinationFlagName", "TEXT", null, false));
        _columnsMagnifierBookmarkedModel.put("destinationTtsCode", new g1.d_2.a_2(0, 1, "destinationTtsCode", "TEXT", null, false));
        final HashSet _foreignKeysMagnifierBookmarkedModel = new HashSet<>(0);
        final HashSet _indicesMagnifierBookmarkedModel = new HashSet<>(0);
        final g1.d_2 _infoMagnifierBookmarkedModel = new g1.d_2("MagnifierBookmarkedModel", _columnsMagnifierBookmarkedModel, _foreignKeysMagnifierBookmarkedModel, _indicesMagnifierBookmarkedModel);
        final g1.d_2 _existingMagnifierBookmarkedModel = g1.d_2.a(_db, "MagnifierBookmarkedModel");
        // The bookmark table is checked first, so a mismatch there is reported without the history
        // table ever being checked.
        if (! _infoMagnifierBookmarkedModel.equals(_existingMagnifierBookmarkedModel)) {
          return new RoomOpenHelper.ValidationResult("MagnifierBookmarkedModel(com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.MagnifierBookmarkedModel).\n"
                  + " Expected:\n" + _infoMagnifierBookmarkedModel + "\n"
                  + " Found:\n" + _existingMagnifierBookmarkedModel, false);
        }
        final HashMap<String, g1.d_2.a_2> _columnsMagnifierHistoryModel = new HashMap<String, g1.d_2.a_2>(12);
        _columnsMagnifierHistoryModel.put("id", new g1.d_2.a_2(1, 1, "id", "INTEGER", null, true));
        _columnsMagnifierHistoryModel.put("originText", new g1.d_2.a_2(0, 1, "originText", "TEXT", null, false));
        _columnsMagnifierHistoryModel.put("originFlagImage", new g1.d_2.a_2(0, 1, "originFlagImage", "INTEGER", null, true));
        _columnsMagnifierHistoryModel.put("originFlagCode", new g1.d_2.a_2(0, 1, "originFlagCode", "TEXT", null, false));
        _columnsMagnifierHistoryModel.put("originFlagName", new g1.d_2.a_2(0, 1, "originFlagName", "TEXT", null, false));
        _columnsMagnifierHistoryModel.put("originTtsCode", new g1.d_2.a_2(0, 1, "originTtsCode", "TEXT", null, false));
        _columnsMagnifierHistoryModel.put("destinationText", new g1.d_2.a_2(0, 1, "destinationText", "TEXT", null, false));
        _columnsMagnifierHistoryModel.put("destinationFlagImage", new g1.d_2.a_2(0, 1, "destinationFlagImage", "INTEGER", null, true));
        _columnsMagnifierHistoryModel.put("destinationFlagCode", new g1.d_2.a_2(0, 1, "destinationFlagCode", "TEXT", null, false));
        _columnsMagnifierHistoryModel.put("destinationFlagName", new g1.d_2.a_2(0, 1, "destinationFlagName", "TEXT", null, false));
        _columnsMagnifierHistoryModel.put("destinationTtsCode", new g1.d_2.a_2(0, 1, "destinationTtsCode", "TEXT", null, false));
        _columnsMagnifierHistoryModel.put("isSaved", new g1.d_2.a_2(0, 1, "isSaved", "INTEGER", null, true));
        final HashSet _foreignKeysMagnifierHistoryModel = new HashSet<>(0);
        final HashSet _indicesMagnifierHistoryModel = new HashSet<>(0);
        final g1.d_2 _infoMagnifierHistoryModel = new g1.d_2("MagnifierHistoryModel", _columnsMagnifierHistoryModel, _foreignKeysMagnifierHistoryModel, _indicesMagnifierHistoryModel);
        final g1.d_2 _existingMagnifierHistoryModel = g1.d_2.a(_db, "MagnifierHistoryModel");
        if (! _infoMagnifierHistoryModel.equals(_existingMagnifierHistoryModel)) {
          return new RoomOpenHelper.ValidationResult("MagnifierHistoryModel(com.jalretia.magnifying.glass.magnifier.camera.zoomer.magnify.flashlight.magnifier_models.MagnifierHistoryModel).\n"
                  + " Expected:\n" + _infoMagnifierHistoryModel + "\n"
                  + " Found:\n" + _existingMagnifierHistoryModel, false);
        }
        return new RoomOpenHelper.ValidationResult(null, true);
      }
    }, "13ef6136c674a10c0cdbae05851f832d", "24eaff9114e7b1a7799e3fcdaef92a42");
    final Context _context = config.b;
    // The open helper needs a context to find the database file, so a missing one fails early with
    // a clear message.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final i1.c_2.b_2 _sqliteConfig = new i1.c_2.b_2(_context, config.c, _openCallback, false);
    final i1.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are tracked so observers are told when either one changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MagnifierBookmarkedModel","MagnifierHistoryModel");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs a write transaction plus VACUUM, so it is refused on the main thread.
    super.assertNotMainThread();
    final i1.b_2 _db = super.getOpenHelper().J();
    try {
      super.beginTransaction();
      _db.m("DELETE FROM `MagnifierBookmarkedModel`");
      _db.m("DELETE FROM `MagnifierHistoryModel`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended even when a DELETE throws; the checkpoint and VACUUM then run
      // outside it.
      super.endTransaction();
      _db.K("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped if one is still open on this
      // connection.
      if (!_db.W()) {
        _db.m("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookmarkDao.class, MagnifierBookmarkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MagnifierHistoryDao.class, MagnifierHistoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends f1.a_2>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends f1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends f1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<f1.b_2> getAutoMigrations(
      Map<Class<? extends f1.a_2>, f1.a_2> autoMigrationSpecs) {
    final List<f1.b_2> _autoMigrations = Arrays.asList(new f1.b_2[0]);
    return _autoMigrations;
  }

  @Override
  public BookmarkDao myBookmarkDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two instances from being built.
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
