/*
 * Implements ProfileDao on top of a RoomDatabase for two tables, profile_table and user_symbols.
 * The constructor builds four adapters, each holding one fixed INSERT or DELETE statement and
 * binding an entity's fields into it. Each write method runs one adapter call inside its own
 * transaction. Each read method takes a pooled RoomSQLiteQuery, binds its arguments and passes it,
 * with a ProfileQuery or SymbolQuery, to the invalidation tracker. The tracker returns LiveData
 * that reruns that callable whenever the named table changes. Both query classes reach the
 * database through this object's database field.
 */
package app.profile.db;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public final class AppDatabase_Impl implements ProfileDao {
    public final EntityInsertionAdapter<ProfileEntity> profileInsertAdapter;
    public final EntityDeletionOrUpdateAdapter<ProfileEntity> profileDeleteAdapter;
    public final EntityInsertionAdapter<SymbolEntity> symbolInsertAdapter;
    public final EntityDeletionOrUpdateAdapter<SymbolEntity> symbolDeleteAdapter;
    /**
     * ProfileQuery and SymbolQuery read this field to run their cursors, so it must stay reachable
     * from them.
     */
    public final RoomDatabase database;

    public AppDatabase_Impl(RoomDatabase database) {
        super();
        this.database = database;
        this.profileInsertAdapter = new EntityInsertionAdapter<ProfileEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a rowId of 0 into NULL, so SQLite assigns the id. A freshly
                // constructed entity still holds 0 and gets a new id; one holding 5 is inserted as
                // id 5, and OR ABORT fails the insert if id 5 already exists.
                return "INSERT OR ABORT INTO `profile_table` (`id`,`profileName`,`clientCode`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
                // Indices are 1-based and follow the column order in the INSERT above.
                stmt.bindLong(1, value.rowId);
                // A null field is bound explicitly as SQL NULL rather than passed to bindString.
                if (value.profileName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.profileName);
                }

                if (value.clientCode == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.clientCode);
                }

            }
        };
        this.profileDeleteAdapter = new EntityDeletionOrUpdateAdapter<ProfileEntity>(database) {
            @Override
            public String createQuery() {
                // Only the id is matched, so the other fields of the passed entity play no part.
                // The entity must carry the id that a query read back.
                return "DELETE FROM `profile_table` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ProfileEntity value) {
                stmt.bindLong(1, value.rowId);
            }
        };
        this.symbolInsertAdapter = new EntityInsertionAdapter<SymbolEntity>(database) {
            @Override
            public String createQuery() {
                // Same nullif rule as profile inserts. pid is bound as a plain number and is the
                // value that symbols(pid) filters on.
                return "INSERT OR ABORT INTO `user_symbols` (`id`,`pid`,`symbolName`,`symbolExchange`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SymbolEntity value) {
                stmt.bindLong(1, value.rowId);
                stmt.bindLong(2, value.pid);
                if (value.symbolName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.symbolName);
                }

                if (value.symbolExchange == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.symbolExchange);
                }

            }
        };
        this.symbolDeleteAdapter = new EntityDeletionOrUpdateAdapter<SymbolEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `user_symbols` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SymbolEntity value) {
                stmt.bindLong(1, value.rowId);
            }
        };
    }

    @Override
    public LiveData<List<ProfileEntity>> getProfiles(String clientCode) {
        // Acquires a pooled statement sized for one argument. A null clientCode binds NULL, and in
        // SQL "clientCode = NULL" is never true, so a null argument yields an empty list.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM profile_table WHERE clientCode = ?", 1);
        if (clientCode == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, clientCode);
        }
        // The table array tells the tracker which table's changes rerun the query; false marks it
        // as not transactional. The statement is not released here but by ProfileQuery.finalize.
        return database.getInvalidationTracker().createLiveData(new String[]{"profile_table"}, false, new ProfileQuery(this, statement));
    }

    @Override
    public LiveData<List<SymbolEntity>> getUserSymbols() {
        // No arguments, so every user_symbols row is returned whatever its pid.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM user_symbols", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"user_symbols"}, false, new SymbolQuery(this, statement));
    }

    @Override
    public LiveData<List<SymbolEntity>> symbols(int pid) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM user_symbols WHERE pid = ?", 1);
        // The int pid is widened to a long for binding.
        statement.bindLong(1, pid);
        return database.getInvalidationTracker().createLiveData(new String[]{"user_symbols"}, false, new SymbolQuery(this, statement));
    }

    @Override
    public void insert(ProfileEntity profile) {
        // Only after setTransactionSuccessful does endTransaction commit. If insert throws, the
        // finally block ends the transaction without that mark, and the write is rolled back.
        database.beginTransaction();
        try {
            profileInsertAdapter.insert(profile);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(ProfileEntity profile) {
        database.beginTransaction();
        try {
            // handle binds the entity's rowId into the DELETE and runs it.
            profileDeleteAdapter.handle(profile);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void addSymbol(SymbolEntity symbol) {
        database.beginTransaction();
        try {
            symbolInsertAdapter.insert(symbol);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteSymbol(SymbolEntity symbol) {
        database.beginTransaction();
        try {
            // Same commit-or-rollback pattern as insert: the delete is kept only if handle returns
            // normally.
            symbolDeleteAdapter.handle(symbol);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

}
