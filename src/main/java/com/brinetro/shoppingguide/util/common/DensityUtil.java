/*
 * Screen-metric helpers that read the system resources, so no Context is needed.
 */
package com.brinetro.shoppingguide.util.common;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(double dp) {
        // Adding 0.5 rounds to the nearest pixel: 15 dp at density 1.5 gives 22.5 + 0.5 = 23.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
