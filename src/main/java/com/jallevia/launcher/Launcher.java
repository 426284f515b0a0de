/*
 * Builds the home screen in onCreate, with the workspace as content and a scrolling column of
 * sidebar cards as the SlidingMenu's menu. The theme and wallpaper cards always appear, and the
 * tidy tip appears only while its preference allows it. The asset manager is handed to the config
 * service first, because the config services read the store config only through that static field.
 * The two suggestion loads start only after the whole view tree is set as content view.
 */
package com.jallevia.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.launcher.theme.store.config.ThemeConfigService;
import com.jallevia.slidingmenu.lib.SlidingMenu;
import com.jallevia.slidingmenu.sidebar.ThemeSuggestView;
import com.jallevia.slidingmenu.sidebar.TidyTipView;
import com.jallevia.slidingmenu.sidebar.WallpaperSuggestView;

/**
 * The home screen: the workspace, with the sidebar as a menu that slides in from the left.
 */
public class Launcher extends Activity {
    public Workspace mWorkspace;
    private SlidingMenu mSlidingMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any theme or wallpaper list is read, because while the field is
        // null the config services return no items.
        ThemeConfigService.assets = this.getAssets();
        this.mWorkspace = new Workspace(this);
        ThemeSuggestView themes = new ThemeSuggestView(this);
        WallpaperSuggestView wallpapers = new WallpaperSuggestView(this);
        LinearLayout sidebar = new LinearLayout(this);
        sidebar.setOrientation(LinearLayout.VERTICAL);
        this.addCard(sidebar, themes);
        this.addCard(sidebar, wallpapers);
        // Closing the tip stores false here, and the tip stays away.
        if (this.getSharedPreferences("sidebar_pref_name", MODE_PRIVATE).getBoolean("show_tidy_tips", true)) {
            this.addCard(sidebar, new TidyTipView(this));
        }
        ScrollView menu = new ScrollView(this);
        menu.setBackgroundColor(0xFF9E9E9E);
        menu.addView(sidebar);
        this.mSlidingMenu = new SlidingMenu(this);
        // The content is added first, so it sits at child index 0 and the menu above it at index
        // 1. The tests reach the menu as child 1.
        this.mSlidingMenu.setContent(this.mWorkspace);
        this.mSlidingMenu.setMenu(menu);
        this.setContentView(this.mSlidingMenu);
        // The loads start last, once both cards are already in the menu.
        themes.loadThemes();
        wallpapers.loadWallpapers();
    }

    private void addCard(LinearLayout sidebar, android.view.View card) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Eight dp as whole pixels, for example 16 px at density 2. There is no bottom margin, so
        // each card is 8 dp below the one above it.
        int margin = Utilities.pxFromDp(8, this.getResources().getDisplayMetrics());
        params.setMargins(margin, margin, margin, 0);
        sidebar.addView(card, params);
    }

    public SlidingMenu getSlidingMenu() {
        return this.mSlidingMenu;
    }
}
