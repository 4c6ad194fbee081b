package com.brinetro.shoppingguide.util.track;

import android.content.Context;

import com.brinetro.shoppingguide.util.common.LogUtil;

/** Stand-in for the analytics service, which is not rebuilt here: page views are only logged. */
public class PageTrackUtil {

    /**
     * Writes page views to the debug log under the shared LogUtil tag.
     */
    public static void trackPage(Context context, String page) {
        LogUtil.debug("trackPage-->" + page);
    }
}
