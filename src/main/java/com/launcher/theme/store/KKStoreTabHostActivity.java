/*
 * Shows the store as one three-column RecyclerView with two tab views, and each tab switch swaps
 * in a fresh adapter built from the config services. The tab to open comes in the "tab" extra:
 * WALLPAPER_TAB picks wallpapers, and any other value, null included, picks themes. Other screens
 * open the store through start, and only its tab argument reaches the Intent.
 */
package com.launcher.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.theme.store.config.ThemeConfigService;
import com.launcher.theme.store.config.WpaperConfigService;
import com.model.x.launcher.R;
import com.jallevia.slidingmenu.sidebar.ThemeSuggestAdapter;
import com.jallevia.slidingmenu.sidebar.WallpaperSuggestAdapter;

/**
 * The theme store: a theme tab and a wallpaper tab, each a three-column grid of the configured
 * items.
 */
public class KKStoreTabHostActivity extends Activity implements View.OnClickListener {
    /**
     * Package-visible so that WallpaperSetActivity can ask for this tab. It is compared with
     * equals, so case matters.
     */
    static final String WALLPAPER_TAB = "WALLPAPER";
    private RecyclerView list;
    private View themeTab;
    private View wallpaperTab;

    /** Opens the store on the named tab, the theme tab for null. */
    public static void start(Context context, String tab, int unused, boolean unusedFlag) {
        // A null tab leaves the extra unset, and getStringExtra then returns null, which showTab
        // treats as the theme tab.
        context.startActivity(new Intent(context, KKStoreTabHostActivity.class).putExtra("tab", tab));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.store_tab_host);
        this.list = this.findViewById(R.id.store_list);
        this.list.setLayoutManager(new GridLayoutManager(this, 3));
        this.themeTab = this.findViewById(R.id.theme_tab);
        this.wallpaperTab = this.findViewById(R.id.wallpaper_tab);
        this.themeTab.setOnClickListener(this);
        this.wallpaperTab.setOnClickListener(this);
        this.showTab(this.getIntent().getStringExtra("tab"));
    }

    @Override
    public void onClick(View view) {
        // Only the wallpaper tab's view opens wallpapers; any other clicked view, the theme tab
        // included, opens themes.
        this.showTab(view == this.wallpaperTab ? WALLPAPER_TAB : null);
    }

    private void showTab(String tab) {
        // Calling equals on the constant means a null tab gives false instead of a
        // NullPointerException.
        boolean wallpapers = WALLPAPER_TAB.equals(tab);
        // The open tab is the disabled one.
        this.themeTab.setEnabled(wallpapers);
        this.wallpaperTab.setEnabled(!wallpapers);
        // A new adapter on each switch, so the list reads the config again every time. The tests
        // check the adapter's type to tell the tabs apart.
        this.list.setAdapter(wallpapers
                ? new WallpaperSuggestAdapter(this, this.list, WpaperConfigService.getWallpaperList())
                : new ThemeSuggestAdapter(this, this.list, ThemeConfigService.getThemeList()));
    }
}
