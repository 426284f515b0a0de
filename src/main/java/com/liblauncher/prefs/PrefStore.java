/*
 * Makes a new store on each getInstance call, holding the application context instead of the one
 * passed in. setBoolean uses apply, so the disk write happens in the background.
 */
package com.liblauncher.prefs;

import android.content.Context;

/**
 * Writes values to named SharedPreferences of the app.
 */
public final class PrefStore {
    private final Context context;

    private PrefStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PrefStore getInstance(Context context) {
        return new PrefStore(context);
    }

    public void setBoolean(String prefName, String key, boolean value) {
        this.context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
