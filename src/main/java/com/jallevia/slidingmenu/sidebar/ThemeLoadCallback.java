/*
 * Once the theme load task reports back, it waits one second on the view's handler and then
 * refreshes the theme adapter; the result string is not read.
 */
package com.jallevia.slidingmenu.sidebar;

import com.lib.task.TaskCallback;

final class ThemeLoadCallback implements TaskCallback {
    final ThemeSuggestView owner;

    ThemeLoadCallback(ThemeSuggestView themeSuggestView) {
        this.owner = themeSuggestView;
    }

    @Override
    public final void back(String result) {
        this.owner.handler.postDelayed(new ThemeNotifyTask(this), 1000L);
    }
}
