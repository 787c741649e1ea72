/*
 * Runs a user_symbols statement bound by AppDatabase_Impl and turns each cursor row into a
 * SymbolEntity in an ArrayList. getUserSymbols and symbols(pid) share this class; they differ only
 * in the statement passed in, either unfiltered or filtered by one pid argument. The LiveData from
 * either method reruns call whenever user_symbols changes, on the same statement. Column positions
 * are looked up afresh on each run, so each run reads by column name. The statement is released
 * only when this object is finalized.
 */
package app.profile.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class SymbolQuery implements Callable {
    public final RoomSQLiteQuery statement;
    public final AppDatabase_Impl database;

    public SymbolQuery(AppDatabase_Impl appDatabase, RoomSQLiteQuery acquire) {
        database = appDatabase;
        statement = acquire;
    }


    @Override
    public Object call() {
        Cursor _cursor = DBUtil.query(this.database.database, this.statement, false, null);
        try {
            // A missing column throws IllegalArgumentException instead of silently reading another
            // column.
            int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            int _cursorIndexOfSymbolName = CursorUtil.getColumnIndexOrThrow(_cursor, "symbolName");
            int _cursorIndexOfSymbolExchange = CursorUtil.getColumnIndexOrThrow(_cursor, "symbolExchange");
            // Presized to the row count; no matching rows give an empty list.
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpPid;
                _tmpPid = _cursor.getInt(_cursorIndexOfPid);
                String _tmpSymbolName;
                _tmpSymbolName = _cursor.getString(_cursorIndexOfSymbolName);
                String _tmpSymbolExchange;
                _tmpSymbolExchange = _cursor.getString(_cursorIndexOfSymbolExchange);
                SymbolEntity _item = new SymbolEntity(_tmpPid, _tmpSymbolName, _tmpSymbolExchange);
                // rowId is filled after construction; it is the id later passed to the symbol
                // DELETE.
                _item.rowId = _cursor.getInt(_cursorIndexOfRowId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor on both normal return and exceptions.
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Releases the shared statement back to Room's pool when the callable is collected.
        statement.release();
    }
}
