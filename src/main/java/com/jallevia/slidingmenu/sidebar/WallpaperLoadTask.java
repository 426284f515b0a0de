/*
 * Fetches the wallpaper list and, when it is not empty, copies it into the view's shared list on
 * the view's handler, then refreshes the adapter.
 */
package com.jallevia.slidingmenu.sidebar;

import com.launcher.theme.store.beans.WallpaperItem;
import com.launcher.theme.store.config.WpaperConfigService;

import java.util.ArrayList;

final class WallpaperLoadTask implements Runnable {
    final WallpaperSuggestView view;

    WallpaperLoadTask(WallpaperSuggestView wallpaperSuggestView) {
        this.view = wallpaperSuggestView;
    }

    @Override
    public final void run() {
        ArrayList<WallpaperItem> arrayList = WpaperConfigService.getWallpaperList();
        // An empty fetch leaves the current list and adapter untouched rather than clearing them.
        if (arrayList.size() > 0) {
            // The adapter reads this list on the main thread, so it changes there, told at once.
            this.view.handler.post(() -> {
                this.view.wallpapers.clear();
                this.view.wallpapers.addAll(arrayList);
                this.view.adapter.notifyDataSetChanged();
            });
        }
    }
}
