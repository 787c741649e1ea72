package app.profile.db;

import c.q.b;
import c.q.c_2;
import c.q.h_2;
import c.s.a.f.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AppDatabase_Impl implements PortfolioDao {
    public final c_2<ProfileEntity> profileInsertAdapter;
    public final b<ProfileEntity> profileDeleteAdapter;
    public final c_2<SymbolEntity> symbolInsertAdapter;
    public final b<SymbolEntity> symbolDeleteAdapter;
    public final h_2 database;

    public AppDatabase_Impl(h_2 database) {
        super();
        this.database = database;
        this.profileInsertAdapter = new c_2<ProfileEntity>(database) {
            @Override
            public String c() {
                // nullif(?, 0) inserts a rowId of 0 as NULL, and any other rowId is inserted as
                // given. OR ABORT stops the statement on a constraint conflict.
                return "INSERT OR ABORT INTO `profile_table` (`id`,`profileName`,`clientCode`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void e(f_2 stmt, ProfileEntity value) {
                // Bind indexes follow the column order in the SQL above. Null strings must go
                // through bindNull instead of bindString.
                stmt.b.bindLong(1, value.rowId);
                if (value.profileName == null) {
                    stmt.b.bindNull(2);
                } else {
                    stmt.b.bindString(2, value.profileName);
                }

                if (value.clientCode == null) {
                    stmt.b.bindNull(3);
                } else {
                    stmt.b.bindString(3, value.clientCode);
                }

            }
        };
        this.profileDeleteAdapter = new b<ProfileEntity>(database) {
            @Override
            public String c() {
                // Rows are matched only on id, so the entity's other fields have no effect on
                // which row is deleted.
                return "DELETE FROM `profile_table` WHERE `id` = ?";
            }

            @Override
            public void e(f_2 stmt, ProfileEntity value) {
                stmt.b.bindLong(1, value.rowId);
            }
        };
        this.symbolInsertAdapter = new c_2<SymbolEntity>(database) {
            @Override
            public String c() {
                // The rowId of 0 works the same way as in the profile insert. The pid is always
                // bound as a number, so it is never stored as NULL.
                return "INSERT OR ABORT INTO `user_symbols` (`id`,`pid`,`symbolName`,`symbolExchange`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void e(f_2 stmt, SymbolEntity value) {
                stmt.b.bindLong(1, value.rowId);
                stmt.b.bindLong(2, value.pid);
                if (value.symbolName == null) {
                    stmt.b.bindNull(3);
                } else {
                    stmt.b.bindString(3, value.symbolName);
                }

                if (value.symbolExchange == null) {
                    stmt.b.bindNull(4);
                } else {
                    stmt.b.bindString(4, value.symbolExchange);
                }

            }
        };
        this.symbolDeleteAdapter = new b<SymbolEntity>(database) {
            @Override
            public String c() {
                return "DELETE FROM `user_symbols` WHERE `id` = ?";
            }

            @Override
            public void e(f_2 stmt, SymbolEntity value) {
                // Only rowId is bound, so an entity that was never read back still holds 0 and
                // matches a row only if one has id 0.
                stmt.b.bindLong(1, value.rowId);
            }
        };
        final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        final AtomicBoolean atomicBoolean2 = new AtomicBoolean(false);
    }


}
