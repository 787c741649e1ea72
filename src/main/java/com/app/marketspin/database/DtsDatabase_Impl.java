package com.app.marketspin.database;

import android.content.Context;

import app.profile.db.AppDatabase;
import app.profile.db.PortfolioDao;

import c.q.g_2;
import c.q.i_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DtsDatabase_Impl extends DtsDatabase {
  public static final int ZERO;
  public volatile PortfolioDao profileDao;

  private static final int VERSION = 1;

  static {
    ZERO = 0;
  }

  @Override
  public c.s.a.c_2 e(final c.q.a config) {
    final i_2 openHelper = new i_2(config, new i_2.a(VERSION) {
      @Override
      public void a(c.s.a.b _db) {
        // statements run directly on the framework database behind the wrapper
        c.s.a.f.a frameworkDb = (c.s.a.f.a) _db;
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `profile_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileName` TEXT, `clientCode` TEXT)");
        // Deleting a profile row also deletes its user_symbols rows.
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `user_symbols` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pid` INTEGER NOT NULL, `symbolName` TEXT, `symbolExchange` TEXT, FOREIGN KEY(`pid`) REFERENCES `profile_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay equal to the first hash passed to the open helper below.
        frameworkDb.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b3741e1ede10e9e242480c3511ad799')");
      }

      @Override
      public i_2.b b(c.s.a.b _db) {
        // Builds the expected shape of each table and compares it with the one on disk. A mismatch
        // returns false with both descriptions.
        final HashMap<String, c.q.p.c_2.a> _columnsProfile = new HashMap<String, c.q.p.c_2.a>(3);
        _columnsProfile.put("id", new c.q.p.c_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsProfile.put("profileName", new c.q.p.c_2.a("profileName", "TEXT", false, 0, null, 1));
        _columnsProfile.put("clientCode", new c.q.p.c_2.a("clientCode", "TEXT", false, 0, null, 1));
        final HashSet<c.q.p.c_2.b> _foreignKeysProfile = new HashSet<c.q.p.c_2.b>(0);
        final HashSet<c.q.p.c_2.d_2> _indicesProfile = new HashSet<c.q.p.c_2.d_2>(0);
        final c.q.p.c_2 _infoProfile = new c.q.p.c_2("profile_table", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        final c.q.p.c_2 _existingProfile = c.q.p.c_2.a(_db, "profile_table");
        if (! _infoProfile.equals(_existingProfile)) {
          return new i_2.b(false, "profile_table(com.app.marketspin.database.Profile).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        final HashMap<String, c.q.p.c_2.a> _columnsUserSymbols = new HashMap<String, c.q.p.c_2.a>(4);
        _columnsUserSymbols.put("id", new c.q.p.c_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsUserSymbols.put("pid", new c.q.p.c_2.a("pid", "INTEGER", true, 0, null, 1));
        _columnsUserSymbols.put("symbolName", new c.q.p.c_2.a("symbolName", "TEXT", false, 0, null, 1));
        _columnsUserSymbols.put("symbolExchange", new c.q.p.c_2.a("symbolExchange", "TEXT", false, 0, null, 1));
        final HashSet<c.q.p.c_2.b> _foreignKeysUserSymbols = new HashSet<c.q.p.c_2.b>(1);
        // Must match the foreign key clause in the create statement above: CASCADE on delete, NO
        // ACTION on update.
        _foreignKeysUserSymbols.add(new c.q.p.c_2.b("profile_table", "CASCADE", "NO ACTION",Arrays.asList("pid"),Arrays.asList("id")));
        final HashSet<c.q.p.c_2.d_2> _indicesUserSymbols = new HashSet<c.q.p.c_2.d_2>(0);
        final c.q.p.c_2 _infoUserSymbols = new c.q.p.c_2("user_symbols", _columnsUserSymbols, _foreignKeysUserSymbols, _indicesUserSymbols);
        final c.q.p.c_2 _existingUserSymbols = c.q.p.c_2.a(_db, "user_symbols");
        if (! _infoUserSymbols.equals(_existingUserSymbols)) {
          return new i_2.b(false, "user_symbols(com.app.marketspin.database.ProfileSymbol).\n"
                  + " Expected:\n" + _infoUserSymbols + "\n"
                  + " Found:\n" + _existingUserSymbols);
        }
        return new i_2.b(true, null);
      }
    }, "0b3741e1ede10e9e242480c3511ad799", "efd1aba5b580af8b453044ab179f5778");
    final Context _context = config.b;
    final String _name = config.c;
    // A null context is rejected before the helper configuration is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final c.s.a.c_2.b _configuration = new c.s.a.c_2.b(_context, _name, openHelper);
    return config.a.a(_configuration);
  }

  @Override
  public g_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new g_2(this, _shadowTablesMap, _viewTables, "profile_table","user_symbols");
  }

  @Override
  public PortfolioDao getProfileDao() {
    // Lazy double-checked creation. The volatile field makes an instance built on one thread
    // visible to others, and the lock keeps only one from being built.
    if (profileDao != null) {
      return profileDao;
    } else {
      synchronized(this) {
        if(profileDao == null) {
          profileDao = new AppDatabase(this);
        }
        return profileDao;
      }
    }
  }
}
