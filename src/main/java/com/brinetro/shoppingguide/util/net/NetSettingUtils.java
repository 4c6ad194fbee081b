/*
 * A single helper that starts the platform's wireless settings screen with a plain intent and
 * expects no result.
 */
package com.brinetro.shoppingguide.util.net;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class NetSettingUtils {

    /** 打开系统网络设置 */
    public static void openNetSetting(Context context) {
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
