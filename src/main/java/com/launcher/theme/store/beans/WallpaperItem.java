/*
 * Holds only the preview URL of one wallpaper, as taken from a config line.
 */
package com.launcher.theme.store.beans;

import java.io.Serializable;

/**
 * A wallpaper of the store. Serializable, so that it can travel in an Intent.
 */
public class WallpaperItem implements Serializable {
    public String previewUrl;

    public WallpaperItem(String previewUrl) {
        this.previewUrl = previewUrl;
    }
}
