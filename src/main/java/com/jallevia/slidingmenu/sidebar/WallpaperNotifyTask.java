/*
 * Runs on the wallpaper view's handler, reaching its adapter through the callback's owner, and
 * tells the adapter to rebind.
 */
package com.jallevia.slidingmenu.sidebar;

final class WallpaperNotifyTask
implements Runnable {
    final WallpaperLoadCallback owner;

    WallpaperNotifyTask(WallpaperLoadCallback wallpaperLoadCallback) {
        this.owner = wallpaperLoadCallback;
    }

    @Override
    public final void run() {
        this.owner.owner.adapter.notifyDataSetChanged();
    }
}
