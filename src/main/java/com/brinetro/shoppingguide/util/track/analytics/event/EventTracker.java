package com.brinetro.shoppingguide.util.track.analytics.event;

import android.content.Context;

import com.brinetro.shoppingguide.util.common.LogUtil;

/** Stand-in for the analytics service, which is not rebuilt here: events are only logged. */
public class EventTracker {

    /**
     * Logs the six parts joined by "|" at debug level.
     */
    public static void trackEvent(Context context, String type, String name, String page, String mode, String extra) {
        LogUtil.debug("trackEvent-->" + type + "|" + name + "|" + page + "|" + mode + "|" + extra);
    }

    /** 事件路径：页面与事件名相连，首页事件以index开头 */
    public static String getEventRoute(boolean fromRoot, String page, String name) {
        // For example, (false, "nine", "tab") gives "index/nine/tab", and (true, "nine", "tab")
        // gives "nine/tab".
        return (fromRoot ? "" : "index/") + page + "/" + name;
    }
}
