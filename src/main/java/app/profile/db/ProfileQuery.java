/*
 * Runs the profile statement bound in getProfiles against the database held by AppDatabase_Impl.
 * It maps each cursor row into a ProfileEntity and returns them as an ArrayList. The LiveData
 * built in getProfiles calls it again each time profile_table changes, reusing the same bound
 * statement on every run. The statement goes back to Room's pool only when this object is
 * finalized.
 */
package app.profile.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ProfileQuery implements Callable {
    public final RoomSQLiteQuery statement;
    public final AppDatabase_Impl database;

    public ProfileQuery(AppDatabase_Impl appDatabase, RoomSQLiteQuery acquire) {
        database = appDatabase;
        statement = acquire;
    }


    @Override
    public Object call() {
        Cursor _cursor =   DBUtil.query(this.database.database, this.statement, false, null);
        try {
            // Columns are looked up by name and throw when absent, so a renamed column fails here
            // instead of reading the wrong value.
            int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "profileName");
            int _cursorIndexOfClientCode = CursorUtil.getColumnIndexOrThrow(_cursor, "clientCode");
            // getCount presizes the list to the number of rows; zero rows give an empty list,
            // never null.
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {

                String _tmpProfileName;
                _tmpProfileName = _cursor.getString(_cursorIndexOfProfileName);

                String _tmpClientCode;
                _tmpClientCode = _cursor.getString(_cursorIndexOfClientCode);

                ProfileEntity _item = new ProfileEntity(_tmpProfileName, _tmpClientCode);

                // rowId is set after construction because the constructor takes only the two text
                // columns.
                _item.rowId = _cursor.getInt(_cursorIndexOfRowId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed even when a column lookup throws.
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the statement to the pool once nothing references this callable any more.
        statement.release();
    }
}
