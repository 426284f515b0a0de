/*
 * Reads the night mode flag from the default SharedPreferences, and gives false when the flag was
 * never stored.
 */
package com.jallevia.launcher.setting.data;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The launcher's settings, kept in its default SharedPreferences.
 */
public final class SettingData {
    public static boolean getNightModeEnable(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("night_mode_enable", false);
    }
}
