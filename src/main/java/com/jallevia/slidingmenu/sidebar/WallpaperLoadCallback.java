/*
 * When the wallpaper load task reports back, posts a wallpaper adapter refresh to the view's
 * handler after a one second delay; the result string is ignored.
 */
package com.jallevia.slidingmenu.sidebar;

import com.lib.task.TaskCallback;

final class WallpaperLoadCallback implements TaskCallback {
    final WallpaperSuggestView owner;

    WallpaperLoadCallback(WallpaperSuggestView wallpaperSuggestView) {
        this.owner = wallpaperSuggestView;
    }

    @Override
    public final void back(String result) {
        this.owner.handler.postDelayed(new WallpaperNotifyTask(this), 1000L);
    }
}
