/*
 * A plain frame used as the launcher's content view. Entering overview mode scales it to
 * OVERVIEW_SCALE on both axes, either at once or animated.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The launcher's home screen. In overview mode it shrinks, so that its screens can be tidied.
 */
public class Workspace extends FrameLayout {
    static final float OVERVIEW_SCALE = 0.7f;

    public Workspace(Context context) {
        super(context);
        this.setBackgroundColor(0xFF37474F);
    }

    public void enterOverviewMode(boolean animate) {
        if (animate) {
            // The view's animator does the scaling, so the scale reaches 0.7 only after the main
            // looper has run the frames.
            this.animate().scaleX(OVERVIEW_SCALE).scaleY(OVERVIEW_SCALE);
        } else {
            this.setScaleX(OVERVIEW_SCALE);
            this.setScaleY(OVERVIEW_SCALE);
        }
    }
}
