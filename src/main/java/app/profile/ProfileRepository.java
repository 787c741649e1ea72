/*
 * Opens the profile tables of the app database and exposes two live queries: the profiles stored
 * for the client code saved in shared preferences, and the user's symbols. Writes go through two
 * AsyncTask subclasses. Each takes the DAO and runs one insert or delete off the main thread. The
 * client code is read only once, when the repository is built.
 */
package app.profile;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import app.profile.db.ProfileDao;
import app.profile.db.ProfileEntity;
import app.profile.db.SymbolEntity;

import com.app.marketspin.database.DtsDatabase;
import com.app.marketspin.utils.SharedPrefs;

import java.util.List;

public class ProfileRepository {

    public ProfileDao dao;
    public final LiveData<List<ProfileEntity>> profiles;
    public final LiveData<List<SymbolEntity>> userSymbols;

    public ProfileRepository(Application application) {
        DtsDatabase db = DtsDatabase.getInstance(application);
        dao = db.getProfileDao();

        String clientCode = SharedPrefs.getString2(application, "com.app.dtsv4.prefs.client.code");
        profiles = dao.getProfiles(clientCode);
        userSymbols = dao.getUserSymbols();
    }

    /**
     * Static, so a running task holds the DAO and not the repository. Only params[0] is used, and
     * executing with no entity throws inside doInBackground.
     */
    public static class AddProfileTask extends AsyncTask<ProfileEntity, Void, Void> {
        public ProfileDao dao;

        public AddProfileTask(ProfileDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(final ProfileEntity... params) {
            dao.insert(params[0]);
            return null;
        }
    }

    public static class DeleteProfileTask extends AsyncTask<ProfileEntity, Void, Void> {
        public ProfileDao dao;

        public DeleteProfileTask(ProfileDao dao) {
            this.dao = dao;
        }

        @Override
        public Void doInBackground(final ProfileEntity... params) {
            dao.delete(params[0]);
            return null;
        }
    }

}
