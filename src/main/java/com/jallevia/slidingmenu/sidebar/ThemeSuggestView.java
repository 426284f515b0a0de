/*
 * Builds the sidebar card that suggests themes: a header, a more icon and a horizontal list whose
 * adapter shares the view's themes list. loadThemes hands a ThemeLoadTask and a ThemeLoadCallback
 * to the task runner. The task swaps the list contents on the handler and refreshes, and the
 * callback refreshes again one second later. Taps on the header or the more icon open the theme
 * store.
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
import com.launcher.theme.store.beans.ThemeItem;
import com.lib.task.TaskRunner;
import com.model.x.launcher.R;
import com.jallevia.launcher.setting.data.SettingData;
import com.jallevia.slidingmenu.lib.SidebarCardView;

import java.util.ArrayList;

public final class ThemeSuggestView
        extends SidebarCardView
        implements View.OnClickListener {
    Context context;
    ThemeSuggestAdapter adapter;
    /**
     * Handed to the adapter at construction, so it must be changed in place, never replaced.
     */
    ArrayList<ThemeItem> themes = new ArrayList<>();
    RecyclerView recyclerView;
    /**
     * Created in the constructor, so it posts to the looper of the thread that builds the view.
     */
    Handler handler;
    TextView title;

    public ThemeSuggestView(Context context) {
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
        this.adapter = new ThemeSuggestAdapter(context, this.recyclerView, this.themes);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        this.recyclerView.setAdapter(this.adapter);
    }

    // Fills the theme list in the background, then refreshes the adapter
    public final void loadThemes() {
        TaskRunner.execute(new ThemeLoadTask(this), new ThemeLoadCallback(this));
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.more_icon || id == R.id.header_widget_layout) {
            // Passes null where the wallpaper card passes WALLPAPER.
            KKStoreTabHostActivity.start(this.context, null, 0, false);
        }
    }
}
