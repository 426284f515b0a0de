package com.jallevia.slidingmenu.sidebar;

import com.launcher.theme.store.beans.ThemeItem;
import com.launcher.theme.store.config.ThemeConfigService;

import java.util.ArrayList;

/**
 * Copies the configured theme list into the view's shared list.
 */
final class ThemeLoadTask implements Runnable {
    final ThemeSuggestView view;

    ThemeLoadTask(ThemeSuggestView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ArrayList<ThemeItem> arrayList = ThemeConfigService.getThemeList();
        // An empty result leaves the previous themes in place instead of clearing the card.
        if (arrayList.size() > 0) {
            // The adapter reads this list on the main thread, so it changes there, told at once.
            this.view.handler.post(() -> {
                this.view.themes.clear();
                this.view.themes.addAll(arrayList);
                this.view.adapter.notifyDataSetChanged();
            });
        }
    }
}
