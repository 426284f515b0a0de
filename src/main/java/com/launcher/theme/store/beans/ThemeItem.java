/*
 * Holds only the preview URL of one theme, as taken from a config line.
 */
package com.launcher.theme.store.beans;

import java.io.Serializable;

/**
 * A theme of the store. Serializable, so that it can travel in an Intent.
 */
public class ThemeItem implements Serializable {
    public String previewUrl;

    public ThemeItem(String previewUrl) {
        this.previewUrl = previewUrl;
    }
}
