/*
 * Fills the screen with a centre-cropped ImageView that Picasso loads from previewUrl, showing the
 * default background until the image arrives. Subclasses change what is shown, and where back
 * leads, by overriding the package-private previewUrl and storeTab.
 */
package com.launcher.theme.store;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.launcher.theme.store.beans.ThemeItem;
import com.model.x.launcher.R;
import com.squareup.picasso.Picasso;

/**
 * The download screen of the theme handed in under "theme_data": it shows the theme's preview.
 * With "back_to_store", going back leads to the store's theme tab.
 */
public class ThemeDownloadActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.setContentView(preview);
        Picasso.with(this).load(this.previewUrl()).placeholder(R.drawable.theme_default_background).into(preview);
    }

    String previewUrl() {
        // Throws if the extra is missing or of another type, so the Intent must carry a ThemeItem.
        return ((ThemeItem) this.getIntent().getSerializableExtra("theme_data")).previewUrl;
    }

    /** The store tab that back leads to. */
    String storeTab() {
        // Null selects the store's theme tab.
        return null;
    }

    @Override
    public void onBackPressed() {
        if (this.getIntent().getBooleanExtra("back_to_store", false)) {
            KKStoreTabHostActivity.start(this, this.storeTab(), 0, false);
        }
        // The store is started first and this screen still finishes afterwards, as the back test
        // checks with isFinishing.
        super.onBackPressed();
    }
}
