/*
 * A vertical LinearLayout used as the base for sidebar cards. Its background is chosen from the
 * night mode flag once, at construction, so a later change of the flag doesn't repaint existing
 * cards.
 */
package com.jallevia.slidingmenu.lib;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.jallevia.launcher.setting.data.SettingData;

/**
 * A card of the sidebar: a vertical column that the card inflates its layout into, light by day
 * and dark in night mode, where the cards' text turns white.
 */
public class SidebarCardView extends LinearLayout {
    public SidebarCardView(Context context) {
        super(context);
        this.setOrientation(VERTICAL);
        this.setBackgroundColor(SettingData.getNightModeEnable(context) ? 0xFF303030 : Color.WHITE);
    }
}
