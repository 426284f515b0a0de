/*
 * Shows a dismissible tip card in the sidebar that leads to tidying the home screen. Tapping go to
 * set toggles the sliding menu, puts the workspace into overview mode and logs the click. Tapping
 * close hides the card and stores false under show_tidy_tips. The constructor colours the close
 * icon and the text for night mode.
 */
package com.jallevia.slidingmenu.sidebar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.liblauncher.prefs.PrefStore;
import com.model.x.launcher.R;
import com.jallevia.analytics.EventLogger;
import com.jallevia.launcher.Launcher;
import com.jallevia.launcher.Utilities;
import com.jallevia.launcher.setting.data.SettingData;
import com.jallevia.slidingmenu.lib.SidebarCardView;
import com.jallevia.slidingmenu.lib.SlidingMenu;

public final class TidyTipView
extends SidebarCardView
implements View.OnClickListener {
    private ImageView closeButton;
    private View goToSetView;
    private Launcher launcher;
    private TextView tipText;

    public TidyTipView(Context context) {
        super(context);
        // The context must be a Launcher; any other context fails this cast.
        this.launcher = (Launcher)context;
        LayoutInflater.from(context).inflate(R.layout.sidebar_tips_tidy, this, true);
        this.tipText = this.findViewById(R.id.sidebar_tidy_tip_tv);
        this.goToSetView = this.findViewById(R.id.go_to_set);
        this.closeButton = this.findViewById(R.id.close);
        // One drawable, tinted per mode: white at night, black otherwise.
        Drawable drawable = this.getResources().getDrawable(R.drawable.sidebar_default_close);
        if (SettingData.getNightModeEnable(context)) {
            this.tipText.setTextColor(Color.WHITE);
            drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        } else {
            drawable.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        }
        this.closeButton.setImageDrawable(drawable);
        this.closeButton.setOnClickListener(this);
        this.goToSetView.setOnClickListener(this);
        // Adds 10 dp of bottom padding, converted to pixels for the current screen density.
        this.setPadding(0, 0, 0, Utilities.pxFromDp(10.0f, this.getResources().getDisplayMetrics()));
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Clicks from any view other than the two listened ones fall through and do nothing.
        if (id != R.id.go_to_set) {
            if (id != R.id.close) return;
            // GONE, so the hidden card also gives up its space.
            this.setVisibility(View.GONE);
            PrefStore.getInstance(this.launcher).setBoolean("sidebar_pref_name", "show_tidy_tips", false);
            return;
        }
        // A showing menu slides away to the content; a hidden one slides in.
        SlidingMenu slidingMenu = this.launcher.getSlidingMenu();
        if (slidingMenu.isMenuShowing()) {
            slidingMenu.showContent(true);
        } else {
            slidingMenu.showMenu(true);
        }
        // Without a workspace the method stops before overview mode and before logging, so such a
        // click is not recorded.
        if (this.launcher.mWorkspace == null) return;
        this.launcher.mWorkspace.enterOverviewMode(true);
        EventLogger.logEvent(this.launcher, "202006_side_bar_click", "tidy_screen");
    }
}
