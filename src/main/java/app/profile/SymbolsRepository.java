/*
 * Gives the symbols screen a TradeApi proxy, the ProfileDao from the app database, and a LiveData
 * of the symbols that belong to one profile id. Inserts and deletes go through two AsyncTasks.
 * Each task takes the DAO in its constructor and runs a single DAO call off the main thread.
 */
package app.profile;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.marketspin.database.DtsDatabase;
import com.app.marketspin.utils.APICall;

import app.profile.db.ProfileDao;
import app.profile.db.SymbolEntity;
import app.trade.data.TradeApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Repository class for getting interaction with database & server
 */
public class SymbolsRepository {

    public TradeApi api;

    public ProfileDao dao;

    public LiveData<List<SymbolEntity>> symbols;

    public MutableLiveData<ArrayList<String>> expiryList;

    public SymbolsRepository(Context context, int profileId) {
        api = APICall.getClient().create(TradeApi.class);
        dao = DtsDatabase.getInstance(context).getProfileDao();
        // The query is bound to the profile id given at construction, so showing another profile
        // needs a new repository.
        symbols = dao.symbols(profileId);
    }

    public static class DeleteSymbolTask extends AsyncTask<SymbolEntity, Integer, Integer> {

        public ProfileDao dao;

        public DeleteSymbolTask(ProfileDao dao) {
            this.dao = dao;
        }

        @Override
        public Integer doInBackground(SymbolEntity... symbolEntities) {
            // Only the first argument is used: extra entities passed to execute are ignored, and
            // passing none throws ArrayIndexOutOfBoundsException.
            dao.deleteSymbol(symbolEntities[0]);
            // No result is needed, since the task defines no onPostExecute.
            return null;
        }
    }

    public static class AddSymbolTask extends AsyncTask<SymbolEntity, Integer, Integer> {

        public ProfileDao dao;

        public AddSymbolTask(ProfileDao dao) {
            this.dao = dao;
        }

        @Override
        public Integer doInBackground(SymbolEntity... symbolEntities) {
            // As in DeleteSymbolTask, only the first entity is inserted.
            dao.addSymbol(symbolEntities[0]);
            return null;
        }
    }

}
