/*
 * Abstract Room database exposing one ProfileDao, with a lazily built instance shared across the
 * process whose file name is supplied by native code.
 */
package com.app.marketspin.database;

import android.content.Context;

import app.profile.db.ProfileDao;

import androidx.room.RoomDatabase;

public abstract class DtsDatabase extends RoomDatabase {
    public static DtsDatabase instance;
    public abstract ProfileDao getProfileDao();

    /**
     * Because the method is synchronized, the null check and the build happen atomically, so
     * concurrent first calls still create only one instance.
     */
    public static synchronized DtsDatabase getInstance(Context context) {
        if (instance == null) {
            // Using the application context keeps the shared instance from holding on to the
            // caller's activity or service.
            Context appContext = context.getApplicationContext();
            String dbName = stringFromJNIIDbName();
            if (dbName == null || dbName.trim().length() == 0) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name."
                        + " If you are trying to create an in memory database, use Room"
                        + ".inMemoryDatabaseBuilder");
            }

            instance = new Builder<>(appContext, DtsDatabase.class, dbName).build();
        }

        return instance;
    }

    public static native String stringFromJNIIDbName();

    // Loads the native library that supplies the database name.
    static {
        System.loadLibrary("native-lib");
    }
}
