/*
 * Room implementation of DtsDatabase over SQLite with two tables, profile_table and user_symbols,
 * where user_symbols.pid references profile_table.id with ON DELETE CASCADE. createOpenHelper
 * wraps a delegate that creates, drops and validates those tables. On every open, the delegate
 * turns on foreign-key enforcement and starts the invalidation tracker that watches both tables.
 * clearAllTables empties both tables inside one transaction. getProfileDao creates its DAO once
 * per database instance and returns that same DAO afterward.
 */
package com.app.marketspin.database;

import android.content.Context;

import app.profile.db.AppDatabase_Impl;
import app.profile.db.ProfileDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DtsDatabase_Impl extends DtsDatabase {
  public volatile ProfileDao profileDao;

  /**
   * Schema version handed to the delegate; a schema change needs this raised along with matching
   * edits to createAllTables and onValidateSchema.
   */
  private static final int VERSION = 1;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(VERSION) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileName` TEXT, `clientCode` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_symbols` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pid` INTEGER NOT NULL, `symbolName` TEXT, `symbolExchange` TEXT, FOREIGN KEY(`pid`) REFERENCES `profile_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here is the same string passed as the first identity hash to
        // RoomOpenHelper below, and the two must stay identical.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b3741e1ede10e9e242480c3511ad799')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `profile_table`");
        _db.execSQL("DROP TABLE IF EXISTS `user_symbols`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // SQLite leaves foreign-key enforcement off on each new connection, so it is switched on
        // at every open; without it, deleting a profile would leave its user_symbols rows behind.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(3);
        // Each expected column must match what TableInfo.read finds on disk: id is NOT NULL and
        // holds primary key position 1, while the text columns are nullable and outside the key.
        _columnsProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProfile.put("profileName", new TableInfo.Column("profileName", "TEXT", false, 0, null, 1));
        _columnsProfile.put("clientCode", new TableInfo.Column("clientCode", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfile = new TableInfo("profile_table", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final TableInfo _existingProfile = TableInfo.read(_db, "profile_table");
        // A mismatch returns a failed result carrying both table descriptions, which makes the
        // open fail instead of using a table with an unexpected shape.
        if (! _infoProfile.equals(_existingProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "profile_table(com.app.marketspin.database.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        final HashMap<String, TableInfo.Column> _columnsUserSymbols = new HashMap<String, TableInfo.Column>(4);
        _columnsUserSymbols.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUserSymbols.put("pid", new TableInfo.Column("pid", "INTEGER", true, 0, null, 1));
        _columnsUserSymbols.put("symbolName", new TableInfo.Column("symbolName", "TEXT", false, 0, null, 1));
        _columnsUserSymbols.put("symbolExchange", new TableInfo.Column("symbolExchange", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSymbols = new HashSet<TableInfo.ForeignKey>(1);
        // Mirrors the FOREIGN KEY clause in createAllTables (pid to id, ON DELETE CASCADE, ON
        // UPDATE NO ACTION), and any difference fails validation.
        _foreignKeysUserSymbols.add(new TableInfo.ForeignKey("profile_table", "CASCADE", "NO ACTION",Arrays.asList("pid"),Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserSymbols = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserSymbols = new TableInfo("user_symbols", _columnsUserSymbols, _foreignKeysUserSymbols, _indicesUserSymbols);
        final TableInfo _existingUserSymbols = TableInfo.read(_db, "user_symbols");
        if (! _infoUserSymbols.equals(_existingUserSymbols)) {
          return new RoomOpenHelper.ValidationResult(false, "user_symbols(com.app.marketspin.database.ProfileSymbol).\n"
                  + " Expected:\n" + _infoUserSymbols + "\n"
                  + " Found:\n" + _existingUserSymbols);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0b3741e1ede10e9e242480c3511ad799", "efd1aba5b580af8b453044ab179f5778");
    final Context _context = config.context;
    final String _name = config.name;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _configuration = new SupportSQLiteOpenHelper.Configuration(_context, _name, openHelper, false, false);
    return config.sqliteOpenHelperFactory.create(_configuration);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both table names are registered, so observers of either table are told when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "profile_table","user_symbols");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign-key checks are put off until commit, so deleting profile_table before user_symbols
      // cannot trip the constraint, and both tables are empty by then.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `profile_table`");
      _db.execSQL("DELETE FROM `user_symbols`");
      super.setTransactionSuccessful();
    } finally {
      // Calling endTransaction in finally rolls the deletes back if any statement threw before
      // setTransactionSuccessful.
      super.endTransaction();
    }
  }

  @Override
  public ProfileDao getProfileDao() {
    // Double-checked locking: the volatile read skips the lock once the DAO exists, and the second
    // null check inside the lock stops two threads from each creating one.
    if (profileDao != null) {
      return profileDao;
    } else {
      synchronized(this) {
        if(profileDao == null) {
          profileDao = new AppDatabase_Impl(this);
        }
        return profileDao;
      }
    }
  }
}
