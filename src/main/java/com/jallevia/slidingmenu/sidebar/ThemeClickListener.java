/*
 * Opens the theme download screen for one theme when its sidebar card is tapped, passing the theme
 * as the theme_data extra with a back_to_store flag, then logs a sidebar click tagged theme.
 */
package com.jallevia.slidingmenu.sidebar;

import android.content.Intent;
import android.view.View;

import com.launcher.theme.store.ThemeDownloadActivity;
import com.launcher.theme.store.beans.ThemeItem;
import com.jallevia.analytics.EventLogger;

final class ThemeClickListener implements View.OnClickListener {
    final ThemeItem theme;
    final ThemeSuggestAdapter adapter;

    ThemeClickListener(ThemeSuggestAdapter adapter, ThemeItem theme) {
        this.adapter = adapter;
        this.theme = theme;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, ThemeDownloadActivity.class);
        intent.putExtra("theme_data", this.theme);
        intent.putExtra("back_to_store", true);
        this.adapter.context.startActivity(intent);
        // Logged only after startActivity returns.
        EventLogger.logEvent(this.adapter.context, "202006_side_bar_click", "theme");
    }
}
