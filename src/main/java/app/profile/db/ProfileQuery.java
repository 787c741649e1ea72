package app.profile.db;

import android.database.Cursor;

import c.h.b.f_2;
import c.q.j_2;
import c.q.p.b;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ProfileQuery implements Callable {
    public final j_2 statement;
    public final AppDatabase_Impl database;

    public ProfileQuery(AppDatabase_Impl appDatabase, j_2 acquire) {
        database = appDatabase;
        statement = acquire;
    }


    /**
     * Turns every row into a ProfileEntity. An empty result gives an empty list, never null, and
     * the cursor is closed even when mapping throws.
     */
    @Override
    public Object call() {
        Cursor _cursor =   b.a(this.database.database, this.statement, false, null);
        try {
            // Columns are looked up by name once before the loop, so the row mapping does not
            // depend on the order of the selected columns.
            int _cursorIndexOfRowId = f_2.v(_cursor, "id");
            int _cursorIndexOfProfileName = f_2.v(_cursor, "profileName");
            int _cursorIndexOfClientCode = f_2.v(_cursor, "clientCode");
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {

                String _tmpProfileName;
                _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);

                String _tmpClientCode;
                _tmpClientCode = _cursor.getString(_cursorIndexOfClientCode);

                ProfileEntity _item = new ProfileEntity(_tmpProfileName, _tmpClientCode);

                // The id is not a constructor argument, so it is set after construction and read
                // as an int.
                _item.rowId = _cursor.getInt(_cursorIndexOfRowId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        statement.J();
    }
}
