/*
 * Stacks the content at child 0 and the menu at child 1, and only ever moves the menu: hidden
 * means translated left by its own width, shown means translation 0. setMenu must run before
 * showMenu, showContent or any touch, since slide uses the menu and its width.
 * onInterceptTouchEvent takes over a gesture once it moves past the touch slop sideways.
 * onTouchEvent then decides when the finger lifts, by the net horizontal distance from the down
 * point.
 */
package com.jallevia.slidingmenu.lib;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds the content and, over it, a menu that slides in from the left. A rightward swipe shows
 * the menu, a leftward one hides it.
 */
public class SlidingMenu extends FrameLayout {
    private final int touchSlop;
    private View menu;
    private int menuWidth;
    private boolean menuShowing;
    /**
     * X of the last ACTION_DOWN seen in onInterceptTouchEvent; onTouchEvent measures the swipe
     * from it.
     */
    private float downX;

    public SlidingMenu(Context context) {
        super(context);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setContent(View content) {
        this.addView(content, 0);
    }

    /** The menu takes four fifths of the screen's width and starts hidden. */
    public void setMenu(View menu) {
        this.menu = menu;
        // For example, a screen 1080 px wide gives a menu 864 px wide.
        this.menuWidth = this.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        this.addView(menu, new LayoutParams(this.menuWidth, LayoutParams.MATCH_PARENT));
        this.slide(false, false);
    }

    /** Whether the menu shows. */
    public boolean isMenuShowing() {
        return this.menuShowing;
    }

    /** Shows the menu. */
    public void showMenu(boolean animate) {
        this.slide(true, animate);
    }

    /** Shows the content, sliding the menu away. */
    public void showContent(boolean animate) {
        this.slide(false, animate);
    }

    private void slide(boolean show, boolean animate) {
        this.menuShowing = show;
        // Hidden means shifted left by the full menu width, for example -864 for an 864 px menu,
        // so its right edge sits on the screen's left edge.
        float x = show ? 0 : -this.menuWidth;
        // Cancelling first keeps a running animation toward the other side from finishing after a
        // later jump and undoing it.
        this.menu.animate().cancel();
        if (animate) {
            this.menu.animate().translationX(x);
        } else {
            this.menu.setTranslationX(x);
        }
    }

    /** Takes over a gesture from the children once it moves sideways. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) this.downX = event.getX();
        // True only for a MOVE more than touchSlop from the down point, so taps and small moves
        // stay with the children.
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - this.downX) > this.touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A lift whose net move stays within the slop, in either direction, leaves the menu as it
        // is.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - this.downX;
            if (dx > this.touchSlop) {
                this.showMenu(true);
            } else if (dx < -this.touchSlop) {
                this.showContent(true);
            }
        }
        // Returning true claims the whole gesture, so the later MOVE and UP events keep coming
        // here.
        return true;
    }
}
