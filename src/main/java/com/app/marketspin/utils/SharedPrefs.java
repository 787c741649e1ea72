/*
 * Stores values in one private preferences file whose name comes from the native
 * stringFromJNIIKey. The static block loads native-lib so that this name can be read. Every read
 * and write passes through getPrefs. Writes use apply, so the new value is visible in memory at
 * once and saved to disk later. Lists are saved as a Gson JSON string under one key.
 */
package com.app.marketspin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.trade.data.SymbolsResponse;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SharedPrefs {
    public static final int mode = Context.MODE_PRIVATE;

    static {
        System.loadLibrary("native-lib");
    }

    public static synchronized SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(stringFromJNIIKey(), mode);
    }

    public static String getString2(Context context, String key) {
        // Missing keys read as "EMPTY", so a stored "EMPTY" cannot be told apart from an absent
        // key.
        return getPrefs(context).getString(key, "EMPTY");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor prefsEditor = getPrefs(context).edit();
        prefsEditor.putBoolean(key, value);
        prefsEditor.apply();
    }

    public static void putList(Context context, String key, ArrayList<SymbolsResponse.SymbolItem> listItems) {
        SharedPreferences.Editor prefsEditor = getPrefs(context).edit();
        Gson gson = new Gson();
        // a null list is stored as JSON null
        String json = gson.toJson(listItems);
        // The whole list is kept as one JSON string; a later put under the same key replaces it.
        prefsEditor.putString(key, json);
        prefsEditor.apply();
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor prefsEditor = getPrefs(context).edit();
        prefsEditor.putString(key, value);
        prefsEditor.apply();
    }

    public native static String stringFromJNIIKey();
}
