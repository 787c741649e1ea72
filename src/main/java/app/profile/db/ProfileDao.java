/*
 * Room DAO contract: the three LiveData reads re-deliver when their tables change, and the four
 * void methods each write or remove one entity.
 */
package app.profile.db;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * The Room DAO for profile_table and user_symbols; AppDatabase_Impl implements it.
 */
public interface ProfileDao {
    LiveData<List<ProfileEntity>> getProfiles(String clientCode);

    LiveData<List<SymbolEntity>> getUserSymbols();

    LiveData<List<SymbolEntity>> symbols(int pid);

    void insert(ProfileEntity profile);

    void delete(ProfileEntity profile);

    void addSymbol(SymbolEntity symbol);

    void deleteSymbol(SymbolEntity symbol);
}
