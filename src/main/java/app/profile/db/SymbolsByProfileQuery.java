package app.profile.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class SymbolsByProfileQuery implements Callable {
    public final RoomSQLiteQuery statement;
    public final AppDatabase_Impl database;

    public SymbolsByProfileQuery(AppDatabase_Impl appDatabase, RoomSQLiteQuery acquire) {
        database = appDatabase;
        statement = acquire;

    }


    /**
     * Turns every row into a SymbolEntity and returns an empty list, never null, for no rows. The
     * finally block closes the cursor on every path.
     */
    @Override
    public Object call() {
        Cursor _cursor  =   DBUtil.query(this.database.database, this.statement, false, null);
        try {
            // Each column index is found by name before the loop, so reordering the selected
            // columns does not change the mapping.
            int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            int _cursorIndexOfSymbolName = CursorUtil.getColumnIndexOrThrow(_cursor, "symbolName");
            int _cursorIndexOfSymbolExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "symbolExchange");
            ArrayList _result = new ArrayList( _cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpPid;
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                String _tmpSymbolName;
                _tmpSymbolName = _cursor.getString(_cursorIndexOfSymbolName);
                String _tmpSymbolExchange;
                _tmpSymbolExchange = _cursor.getString(_cursorIndexOfSymbolExchange);
                SymbolEntity _item = new SymbolEntity(_tmpPid, _tmpSymbolName, _tmpSymbolExchange);
                // The id is assigned after construction because the constructor does not take it,
                // and it is read as an int.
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
        statement.release();

    }
}
