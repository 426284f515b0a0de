/*
 * Drives the Launcher and store screens under Robolectric. Helpers start the Launcher, find cards
 * and lists by child position, send swipes, and poll with settle while background loads finish.
 * Each test checks one behaviour: the grid layout, titles, night colours, taps that start
 * activities and log, store tabs, back navigation, the tidy tip, and swipes. The counts of 3 and
 * the RED and ORANGE URLs assume a store config with three themes and three wallpapers, with those
 * two listed first.
 */
package com.jallevia.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.launcher.theme.store.KKStoreTabHostActivity;
import com.launcher.theme.store.ThemeDownloadActivity;
import com.launcher.theme.store.WallpaperSetActivity;
import com.launcher.theme.store.beans.ThemeItem;
import com.launcher.theme.store.beans.WallpaperItem;
import com.launcher.theme.store.config.ThemeConfigService;
import com.model.x.launcher.R;
import com.jallevia.slidingmenu.lib.SlidingMenu;
import com.jallevia.slidingmenu.sidebar.ThemeSuggestAdapter;
import com.jallevia.slidingmenu.sidebar.ThemeSuggestView;
import com.jallevia.slidingmenu.sidebar.WallpaperSuggestAdapter;
import com.jallevia.slidingmenu.sidebar.WallpaperSuggestView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * The first theme and the first wallpaper preview in the config, as the tap tests expect.
     */
    static final String RED = "file:///android_asset/theme_red.png";
    static final String ORANGE = "file:///android_asset/wallpaper_orange.png";

    /** Runs the main looper on a moving clock until done holds, leaving the background threads time. */
    static void settle(BooleanSupplier done) {
        // At most 200 rounds of a 20 ms real sleep plus 100 ms of looper time, so about 4 s of
        // real time and 20 s of looper time before giving up. The real sleep is what lets the
        // TaskRunner threads make progress.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Fails the test if the condition still doesn't hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    /** Starts the Launcher and waits until both suggestion lists show their items. */
    static Launcher start() {
        // setup runs the activity through create, start, resume and visible, so the views get laid
        // out.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Waits for three shown children in each list, one for each configured item of that kind.
        settle(() -> list(launcher, 0).getChildCount() == 3 && list(launcher, 1).getChildCount() == 3);
        return launcher;
    }

    /** The sidebar's cards: themes, wallpapers, then the tip. */
    static ViewGroup card(Launcher launcher, int index) {
        // SlidingMenu's child 1 is the ScrollView menu, and its only child is the sidebar column.
        ViewGroup sidebar = (ViewGroup) ((ViewGroup) launcher.getSlidingMenu().getChildAt(1)).getChildAt(0);
        // Gives null instead of throwing when the card is absent, so a hidden tip can be checked
        // with assertNull.
        return index < sidebar.getChildCount() ? (ViewGroup) sidebar.getChildAt(index) : null;
    }

    static RecyclerView list(Launcher launcher, int card) {
        // A card without a suggestion list, such as the tip, gives null.
        return card(launcher, card).findViewById(R.id.sidebar_suggest_list);
    }

    static boolean logged(String value) {
        // Matches the whole log line, with the event and value joined by one space as EventLogger
        // writes them.
        return ShadowLog.getLogsForTag("EventLogger").stream().anyMatch(l -> l.msg.equals("202006_side_bar_click " + value));
    }

    static void nightMode() {
        // commit writes synchronously. It must be called before start, because cards read the flag
        // when they are built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("night_mode_enable", true).commit();
    }

    @Test
    public void themeCardListsConfiguredThemesThreeAcross() {
        RecyclerView themes = list(start(), 0);
        assertEquals(3, themes.getAdapter().getItemCount());
        View item = themes.getChildAt(0);
        // Three columns: for example, a list 720 px wide gives items 240 px wide and 427 px tall,
        // since 240 × 1.78 = 427.2 and the int cast truncates it.
        assertEquals(themes.getMeasuredWidth() / 3, item.getWidth());
        assertEquals((int) (item.getWidth() * 1.78f), item.getHeight());
        // Adjacent items touch, so no spacing is added between columns.
        assertEquals(item.getRight(), themes.getChildAt(1).getLeft());
    }

    @Test
    public void wallpaperCardHasItsTitleAndConfiguredWallpapers() {
        Launcher launcher = start();
        // Checks both headers, so a title swapped onto the wrong card fails.
        assertEquals(launcher.getString(R.string.suggest_wallpaper),
                ((TextView) card(launcher, 1).findViewById(R.id.header_text)).getText().toString());
        assertEquals(launcher.getString(R.string.suggest_theme),
                ((TextView) card(launcher, 0).findViewById(R.id.header_text)).getText().toString());
        assertEquals(3, list(launcher, 1).getAdapter().getItemCount());
    }

    @Test
    public void emptyConfigKeepsTheShownItems() throws InterruptedException {
        Launcher launcher = start();
        // The field is static, so clearing it makes every config read in this test return an empty
        // list from here on.
        ThemeConfigService.assets = null;
        ((ThemeSuggestView) card(launcher, 0)).loadThemes();
        // The real sleep lets the background load finish before the looper runs what it posted.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // An empty result must not clear the list that the first load filled.
        assertEquals(3, list(launcher, 0).getAdapter().getItemCount());
    }

    @Test
    public void loadsChangeTheListsOnlyOnTheMainThread() throws InterruptedException {
        Launcher launcher = start();
        // These are fresh views that are never attached, so their adapters are read directly
        // instead of counting laid-out children.
        ThemeSuggestView themes = new ThemeSuggestView(launcher);
        WallpaperSuggestView wallpapers = new WallpaperSuggestView(launcher);
        themes.loadThemes();
        wallpapers.loadWallpapers();
        Thread.sleep(300);
        RecyclerView.Adapter<?> themeAdapter = ((RecyclerView) themes.findViewById(R.id.sidebar_suggest_list)).getAdapter();
        RecyclerView.Adapter<?> wallpaperAdapter = ((RecyclerView) wallpapers.findViewById(R.id.sidebar_suggest_list)).getAdapter();
        // After 300 ms the background work is done, but the adapters are still empty because the
        // main looper hasn't run yet.
        assertEquals(0, themeAdapter.getItemCount());
        assertEquals(0, wallpaperAdapter.getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Only running the main looper delivers the items.
        assertEquals(3, themeAdapter.getItemCount());
        assertEquals(3, wallpaperAdapter.getItemCount());
    }

    @Test
    public void nightModeTurnsTextWhiteAndTintsCloseWhite() {
        nightMode();
        Launcher launcher = start();
        for (int card = 0; card < 2; card++) {
            // -1 is Color.WHITE as an int, for both header titles.
            assertEquals(-1, ((TextView) card(launcher, card).findViewById(R.id.header_text)).getCurrentTextColor());
        }
        assertEquals(-1, ((TextView) card(launcher, 2).findViewById(R.id.sidebar_tidy_tip_tv)).getCurrentTextColor());
        // In night mode the tip's close icon is tinted white with SRC_IN.
        assertEquals(new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN),
                ((ImageView) card(launcher, 2).findViewById(R.id.close)).getDrawable().getColorFilter());
    }

    @Test
    public void tapOnThemeOpensItsDownloadScreenAndLogs() {
        Launcher launcher = start();
        // Clicks the first theme item. The started Intent is recorded by the shadow and read back
        // here, not launched.
        list(launcher, 0).getChildAt(0).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ThemeDownloadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(RED, ((ThemeItem) intent.getSerializableExtra("theme_data")).previewUrl);
        // Screens opened from the sidebar carry back_to_store, so going back from them leads into
        // the store.
        assertTrue(intent.getBooleanExtra("back_to_store", false));
        assertTrue(logged("theme"));
    }

    @Test
    public void tapOnWallpaperOpensItsSetScreenAndLogs() {
        Launcher launcher = start();
        // Wallpapers open the set screen instead of the download screen, and the click is logged
        // with the value wallpaper.
        list(launcher, 1).getChildAt(0).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WallpaperSetActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ORANGE, ((WallpaperItem) intent.getSerializableExtra("wallpaper_data")).previewUrl);
        assertTrue(intent.getBooleanExtra("back_to_store", false));
        assertTrue(logged("wallpaper"));
    }

    @Test
    public void headersOpenTheStoreOnTheirTab() {
        Launcher launcher = start();
        // Both the header layout and the more icon open the store: themes with a null tab,
        // wallpapers with WALLPAPER.
        card(launcher, 0).findViewById(R.id.header_widget_layout).performClick();
        Intent themes = shadowOf(launcher).getNextStartedActivity();
        assertEquals(KKStoreTabHostActivity.class.getName(), themes.getComponent().getClassName());
        assertNull(themes.getStringExtra("tab"));
        card(launcher, 1).findViewById(R.id.more_icon).performClick();
        Intent wallpapers = shadowOf(launcher).getNextStartedActivity();
        assertEquals("WALLPAPER", wallpapers.getStringExtra("tab"));

        // Builds the store from the captured Intent, so the extra is what chooses the first tab.
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, wallpapers).setup().get();
        RecyclerView grid = store.findViewById(R.id.store_list);
        assertTrue(grid.getAdapter() instanceof WallpaperSuggestAdapter);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertFalse(store.findViewById(R.id.wallpaper_tab).isEnabled());
        // Clicking the theme tab swaps a theme adapter into the same RecyclerView instance.
        store.findViewById(R.id.theme_tab).performClick();
        assertTrue(grid.getAdapter() instanceof ThemeSuggestAdapter);
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void backFromAScreenOpenedInTheSidebarLeadsToTheStore() {
        Launcher launcher = start();
        list(launcher, 1).getChildAt(0).performClick();
        // Builds the set screen from the Intent that the wallpaper tap started.
        WallpaperSetActivity screen = Robolectric.buildActivity(WallpaperSetActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        // Back starts the store on the wallpaper tab and also finishes this screen.
        screen.onBackPressed();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(KKStoreTabHostActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("WALLPAPER", store.getStringExtra("tab"));
        assertTrue(screen.isFinishing());

        // Without back_to_store, back only finishes the screen and starts no store.
        Intent plain = new Intent(launcher, ThemeDownloadActivity.class).putExtra("theme_data", new ThemeItem(RED));
        ThemeDownloadActivity download = Robolectric.buildActivity(ThemeDownloadActivity.class, plain).setup().get();
        download.onBackPressed();
        assertNull(shadowOf(download).getNextStartedActivity());
    }

    @Test
    public void goToSetClosesTheSidebarAndEntersOverview() {
        Launcher launcher = start();
        SlidingMenu menu = launcher.getSlidingMenu();
        // Opens the menu at once, so the tap has something to close.
        menu.showMenu(false);
        card(launcher, 2).findViewById(R.id.go_to_set).performClick();
        // The menu flag flips immediately. The workspace zoom is animated, so the looper has to
        // run before the scale is checked.
        assertFalse(menu.isMenuShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Workspace.OVERVIEW_SCALE, launcher.mWorkspace.getScaleX(), 0.001f);
        assertTrue(logged("tidy_screen"));
        // Outside night mode the close icon carries this tint, which differs from the night one.
        assertEquals(new PorterDuffColorFilter(-16777216, PorterDuff.Mode.SRC_IN),
                ((ImageView) card(launcher, 2).findViewById(R.id.close)).getDrawable().getColorFilter());
    }

    @Test
    public void closeHidesTheTipForGood() {
        Launcher launcher = start();
        View tip = card(launcher, 2);
        // The card goes GONE at once, and a Launcher built afterwards has only two cards, so its
        // card 2 is null.
        tip.findViewById(R.id.close).performClick();
        assertEquals(View.GONE, tip.getVisibility());
        assertFalse(launcher.getSharedPreferences("sidebar_pref_name", 0).getBoolean("show_tidy_tips", true));
        assertNull(card(Robolectric.buildActivity(Launcher.class).setup().get(), 2));
    }

    @Test
    public void swipesOpenAndCloseTheSidebar() {
        Launcher launcher = start();
        SlidingMenu menu = launcher.getSlidingMenu();
        // A swipe from x 10 to x 200 is rightward and well past the slop, so it opens the menu.
        swipe(menu, 10, 200);
        assertTrue(menu.isMenuShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Child 1 is the menu, and translation 0 means it is fully in once the animation has run.
        assertEquals(0f, menu.getChildAt(1).getTranslationX(), 0.001f);
        // The reverse swipe hides the menu. The flag is checked without waiting for the animation.
        swipe(menu, 200, 10);
        assertFalse(menu.isMenuShowing());
    }

    /**
     * Sends one DOWN, one MOVE at the midpoint and one UP, 50 ms apart at y 300, through
     * dispatchTouchEvent so that interception runs as it would for a finger. From 10 to 200 the
     * MOVE lands at 105, 95 px past the start. Whether a child takes the DOWN or not, the UP
     * reaches SlidingMenu.onTouchEvent with dx 190.
     */
    static void swipe(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 300, 0));
    }
}
