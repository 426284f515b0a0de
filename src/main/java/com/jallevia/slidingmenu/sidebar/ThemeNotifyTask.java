/*
 * Runs on the sidebar view's handler and tells the theme adapter that its list may have changed.
 */
package com.jallevia.slidingmenu.sidebar;

final class ThemeNotifyTask
implements Runnable {
    final ThemeLoadCallback owner;

    ThemeNotifyTask(ThemeLoadCallback themeLoadCallback) {
        this.owner = themeLoadCallback;
    }

    @Override
    public final void run() {
        this.owner.owner.adapter.notifyDataSetChanged();
    }
}
