/*
 * Converts sizes in dp to whole pixels for layout code.
 */
package com.jallevia.launcher;

import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class Utilities {
    /** dp in whole pixels for the given display. */
    public static int pxFromDp(float dp, DisplayMetrics metrics) {
        // Rounds to the nearest pixel: 8 dp at density 1.5 gives 12 px, and 5 dp gives 7.5, which
        // rounds to 8.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
}
