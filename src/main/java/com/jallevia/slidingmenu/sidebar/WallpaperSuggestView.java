/*
 * Builds the sidebar card that suggests wallpapers: the shared header layout retitled for
 * wallpapers, a more icon, and a horizontal list whose adapter reads the view's wallpapers list.
 * loadWallpapers hands a load task and a callback to the task runner. The task replaces the list
 * contents on the handler and refreshes, and the callback refreshes again a second later. Taps on
 * the header or the more icon open the store with WALLPAPER.
 */
package com.jallevia.slidingmenu.sidebar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.launcher.theme.store.KKStoreTabHostActivity;
import com.launcher.theme.store.beans.WallpaperItem;
import com.lib.task.TaskRunner;
import com.model.x.launcher.R;
import com.jallevia.launcher.setting.data.SettingData;
import com.jallevia.slidingmenu.lib.SidebarCardView;

import java.util.ArrayList;

public final class WallpaperSuggestView
        extends SidebarCardView
        implements View.OnClickListener {
    Context context;
    WallpaperSuggestAdapter adapter;
    /**
     * The adapter keeps this same list, so loads must change its contents in place rather than
     * assign a new list.
     */
    ArrayList<WallpaperItem> wallpapers = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * Made in the constructor, it posts to the looper of the thread that creates the view.
     */
    Handler handler;
    TextView title;

    public WallpaperSuggestView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.sidebar_suggestions_theme_wallpaper, this, true);
        this.recyclerView = this.findViewById(R.id.sidebar_suggest_list);
        this.handler = new Handler();
        this.findViewById(R.id.more_icon).setOnClickListener(this);
        this.findViewById(R.id.header_widget_layout).setOnClickListener(this);
        this.title = this.findViewById(R.id.header_text);
        if (SettingData.getNightModeEnable(context)) {
            this.title.setTextColor(Color.WHITE);
        }
        this.adapter = new WallpaperSuggestAdapter(context, this.recyclerView, this.wallpapers);
        ((TextView) this.findViewById(R.id.header_text)).setText(R.string.suggest_wallpaper);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        this.recyclerView.setAdapter(this.adapter);
    }

    // Fills the wallpaper list in the background, then refreshes the adapter
    public final void loadWallpapers() {
        TaskRunner.execute(new WallpaperLoadTask(this), new WallpaperLoadCallback(this));
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.more_icon || id == R.id.header_widget_layout) {
            KKStoreTabHostActivity.start(this.context, "WALLPAPER", 0, false);
        }
    }
}
