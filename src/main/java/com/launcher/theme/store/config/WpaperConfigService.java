/*
 * Builds wallpaper items from the config lines of kind "wallpaper", keeping the file's order. It
 * returns an empty list when the assets are not set or the file can't be opened.
 */
package com.launcher.theme.store.config;

import com.launcher.theme.store.beans.WallpaperItem;

import java.util.ArrayList;

/**
 * The store's configured wallpapers, read from the same config as the themes.
 */
public final class WpaperConfigService {
    public static ArrayList<WallpaperItem> getWallpaperList() {
        ArrayList<WallpaperItem> wallpapers = new ArrayList<>();
        for (String url : ThemeConfigService.previewUrls("wallpaper")) {
            wallpapers.add(new WallpaperItem(url));
        }
        return wallpapers;
    }
}
