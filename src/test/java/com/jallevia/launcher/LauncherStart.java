/*
 * Runs the Launcher under Robolectric with native graphics and opens the sidebar with the same
 * swipe the tests use. It waits until the menu has slid fully in, then prints each card's title
 * with its count of shown previews. Finally it draws the window's decor view into a bitmap and
 * saves it as a PNG.
 */
package com.jallevia.launcher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.model.x.launcher.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's host here: starts the Launcher, swipes the sidebar open as a user does, prints what
 * each card shows and writes the screen to target/launcher.png. Run it with
 * mvn -q test -Dtest=LauncherStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStart {
    @Test
    public void start() throws Exception {
        Launcher launcher = LauncherTest.start();
        LauncherTest.swipe(launcher.getSlidingMenu(), 10, 200);
        // Waits for the slide animation to finish, since child 1 is the menu and sits at
        // translation 0 when fully in.
        LauncherTest.settle(() -> launcher.getSlidingMenu().getChildAt(1).getTranslationX() == 0);
        for (int i = 0; i < 3; i++) {
            ViewGroup card = LauncherTest.card(launcher, i);
            // Cards 0 and 1 have a header. Card 2, the tidy tip, has its own text view and no
            // list, so no count is printed for it.
            TextView title = card.findViewById(i < 2 ? R.id.header_text : R.id.sidebar_tidy_tip_tv);
            ViewGroup list = card.findViewById(R.id.sidebar_suggest_list);
            System.out.println(title.getText() + (list == null ? "" : " (" + list.getChildCount() + " previews)"));
        }
        View screen = launcher.getWindow().getDecorView();
        // The decor view must already be laid out, because a width or height of 0 makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/launcher.png");
    }
}
