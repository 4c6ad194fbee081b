/*
 * Moves a title bar's content below the status bar by setting its top padding to the status bar
 * height.
 */
package com.brinetro.shoppingguide.util.statusbar;

import android.app.Activity;
import android.view.View;

import com.brinetro.shoppingguide.util.common.DensityUtil;

public class StatusBarUtils {

    /** 标题栏让出状态栏的高度 */
    public static void fitTitleBar(Activity activity, View titleBar, boolean fit) {
        // With fit false, the padding is left unchanged; the other three sides are always kept.
        if (fit) {
            titleBar.setPadding(titleBar.getPaddingLeft(), DensityUtil.getStatusBarHeight(),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }
}
