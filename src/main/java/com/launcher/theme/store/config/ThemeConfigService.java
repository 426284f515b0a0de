/*
 * Turns the store config asset into theme items. previewUrls does the parsing for both kinds, and
 * WpaperConfigService calls it for wallpapers. The assets field must be set before any read, and
 * until then every list is empty. Nothing is cached, so each call opens and parses the file again.
 */
package com.launcher.theme.store.config;

import android.content.res.AssetManager;

import com.launcher.theme.store.beans.ThemeItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The store's configured themes, read from the assets' store_config.txt on every call. Each of
 * its lines is a kind ("theme" or "wallpaper") and a preview URL, apart by white space.
 */
public final class ThemeConfigService {
    /** The app's assets, handed in by the Launcher at its start. */
    public static AssetManager assets;

    public static ArrayList<ThemeItem> getThemeList() {
        ArrayList<ThemeItem> themes = new ArrayList<>();
        for (String url : previewUrls("theme")) {
            themes.add(new ThemeItem(url));
        }
        return themes;
    }

    /** The preview URLs of one kind, in the file's order; none when the config is missing. */
    static ArrayList<String> previewUrls(String kind) {
        ArrayList<String> urls = new ArrayList<>();
        if (assets == null) return urls;
        // try-with-resources closes the reader even when a read fails partway, and the URLs
        // collected up to that point are still returned.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open("store_config.txt")))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // Splits once on the first run of white space, so a line "theme a b" gives kind
                // "theme" and URL "a b". A line with a single field gives one element and is
                // skipped.
                String[] fields = line.trim().split("\\s+", 2);
                // Kinds must match exactly, case included, and duplicate lines give duplicate
                // items.
                if (fields.length == 2 && fields[0].equals(kind)) urls.add(fields[1]);
            }
        } catch (IOException e) {
            // No config: no items.
        }
        return urls;
    }
}
