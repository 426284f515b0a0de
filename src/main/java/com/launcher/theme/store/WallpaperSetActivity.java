/*
 * Reuses the download screen and changes only the extra the preview comes from and the store tab
 * that back leads to.
 */
package com.launcher.theme.store;

import com.launcher.theme.store.beans.WallpaperItem;

/**
 * The set-wallpaper screen of the wallpaper handed in under "wallpaper_data": it shows the
 * wallpaper's preview. With "back_to_store", going back leads to the store's wallpaper tab.
 */
public class WallpaperSetActivity extends ThemeDownloadActivity {
    @Override
    String previewUrl() {
        // Fails the same way as the theme version when the extra is missing or of another type.
        return ((WallpaperItem) this.getIntent().getSerializableExtra("wallpaper_data")).previewUrl;
    }

    @Override
    String storeTab() {
        return KKStoreTabHostActivity.WALLPAPER_TAB;
    }
}
