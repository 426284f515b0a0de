/*
 * Opens the wallpaper set screen for one wallpaper when its sidebar card is tapped, passing it as
 * wallpaper_data with back_to_store set, then logs a sidebar click tagged wallpaper.
 */
package com.jallevia.slidingmenu.sidebar;

import android.content.Intent;
import android.view.View;

import com.launcher.theme.store.WallpaperSetActivity;
import com.launcher.theme.store.beans.WallpaperItem;
import com.jallevia.analytics.EventLogger;

final class WallpaperClickListener implements View.OnClickListener {
    final WallpaperItem wallpaper;
    /**
     * Supplies the context used to build and start the intent and to log the event.
     */
    final WallpaperSuggestAdapter adapter;

    WallpaperClickListener(WallpaperSuggestAdapter wallpaperSuggestAdapter, WallpaperItem wallpaper) {
        this.adapter = wallpaperSuggestAdapter;
        this.wallpaper = wallpaper;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, WallpaperSetActivity.class);
        intent.putExtra("wallpaper_data", this.wallpaper);
        intent.putExtra("back_to_store", true);
        this.adapter.context.startActivity(intent);
        EventLogger.logEvent(this.adapter.context, "202006_side_bar_click", "wallpaper");
    }
}
