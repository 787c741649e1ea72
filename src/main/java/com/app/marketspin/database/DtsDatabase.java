package com.app.marketspin.database;

import android.content.Context;

import app.profile.db.PortfolioDao;

import c.q.h_2;

public abstract class DtsDatabase extends h_2 {
    public static DtsDatabase instance;
    public abstract PortfolioDao getProfileDao();

    /**
     * Synchronized so concurrent first calls build only one instance.
     */
    public static synchronized DtsDatabase getInstance(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            // The name comes from the native library, and a null or blank name is rejected.
            String dbName = stringFromJNIIDbName();
            if (dbName == null || dbName.trim().length() == 0) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name."
                        + " If you are trying to create an in memory database, use Room"
                        + ".inMemoryDatabaseBuilder");
            }

            instance = new a<>(appContext, DtsDatabase.class, dbName).a();
        }

        return instance;
    }

    public static native String stringFromJNIIDbName();

    // Loads the native library that supplies the database name.
    static {
        // Runs at class initialization, before stringFromJNIIDbName can be called.
        System.loadLibrary("native-lib");
    }
}
