/*
 * Room's generated implementation of the user database. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops, opens and checks the single user_accounts table at schema version
 * 1, and hands it to the configured SQLite helper factory. The invalidation tracker,
 * type-converter map and empty auto-migration collections tell Room what this schema needs.
 * clearAllTables wipes the table in a transaction and then compacts the file. getUserDao lazily
 * builds one DAO that is shared by every caller of this database object.
 */
package com.app.iblib.local_storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;




import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class UserRoomDatabase_Impl extends UserRoomDatabase {
  public static final int DEFAULT_VALUE;
  /**
   * Volatile so that a DAO published by one thread inside getUserDao is fully visible to threads
   * that read it without taking the lock.
   */
  public volatile UserDao userDao;

  static {
    DEFAULT_VALUE = 0;
  }

  // Builds the open helper for the "user_database" file.
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version. The same identity hash is passed twice, as
    // the current and the legacy hash, and must equal the value that createAllTables writes into
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // username is the only NOT NULL column and the primary key. user_year_group defaults to
        // 'NA' and updated_at defaults to the insert time through SQLite's CURRENT_TIMESTAMP. Any
        // change here must also be made in onValidateSchema, or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_accounts` (`username` TEXT NOT NULL, `user_type` TEXT, `user_year_group` TEXT DEFAULT 'NA', `user_image_path` TEXT, `first_name` TEXT, `last_name` TEXT, `updated_at` TEXT DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY(`username`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 keeps exactly one identity row, and INSERT OR REPLACE overwrites it
        // instead of adding a duplicate. RoomOpenHelper reads this row on open and compares it
        // with the expected hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '02ea1cefaa9b17f022ab67dcc8f94c6c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the user table is dropped. Room's own master table is left in place, and the
        // registered callbacks are then told that a destructive migration happened.
        db.execSQL("DROP TABLE IF EXISTS `user_accounts`");
        // mCallbacks is null when no callbacks were registered on the builder, so each hook checks
        // for null before looping.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored before the tracker is initialised and before the callbacks run,
        // so both already see an open database through this object.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Room's DBUtil removes FTS sync triggers before a migration runs, so the migration does
        // not trip over them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares the current schema of the user_accounts table with the expected one: seven TEXT
      // columns, username the only primary-key and NOT NULL column, no foreign keys or indices.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(7);
        // The arguments are name, type, not-null, primary-key position and default. For example,
        // username is TEXT, NOT NULL (true), first in the primary key (1), and has no default
        // (null). Each other column has position 0, meaning it is not part of the key.
        _columns.put("username", new TableInfo.Column("username", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("user_type", new TableInfo.Column("user_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Defaults are written exactly as in the CREATE statement's DEFAULT clause, quotes
        // included for 'NA'.
        _columns.put("user_year_group", new TableInfo.Column("user_year_group", "TEXT", false, 0, "'NA'", TableInfo.CREATED_FROM_ENTITY));
        _columns.put("user_image_path", new TableInfo.Column("user_image_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columns.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _expected = new TableInfo("user_accounts", _columns, _foreignKeys, _indices);
        final TableInfo _existing = TableInfo.read(db, "user_accounts");
        // On any difference in columns, keys or indices, validation fails. The message prints the
        // expected and the found table so the mismatch can be read directly.
        if (!_expected.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "user_accounts(app.model.ContactInfo).\n"
                  + " Expected:\n" + _expected + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "02ea1cefaa9b17f022ab67dcc8f94c6c", "02ea1cefaa9b17f022ab67dcc8f94c6c");
    final Context _context = configuration.context;
    // The context and the helper factory both come from the Room configuration, so the helper's
    // SQLite implementation is chosen by whoever built that configuration.
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name("user_database").callback(_openCallback).build());
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only user_accounts is observed. There are no shadow tables or views, so both maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_accounts");
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // UserDao is mapped to an empty list, meaning its queries need no type converters.
    _typeConvertersMap.put(UserDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations exist, so fresh empty collections are returned.
    final HashSet<Object> _autoMigrationSpecsSet = new HashSet<Object>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    final List<Object> _autoMigrations = new ArrayList<Object>();
    return _autoMigrations;
  }

  @Override
  public final void clearAllTables() {
    // Room throws here if this is called on the main thread, because the delete, checkpoint and
    // VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_accounts`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so a failing DELETE is rolled back and the transaction is
      // still closed.
      super.endTransaction();
      // A FULL WAL checkpoint moves logged pages into the main file before VACUUM shrinks it.
      // VACUUM only runs when no outer transaction is still open, because SQLite rejects VACUUM
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final UserDao getUserDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. The second null
    // check inside the lock stops two racing threads from each building a UserDao_Impl.
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDao_Impl(this);
        }
        return userDao;
      }
    }
  }
}
