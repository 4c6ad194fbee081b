/*
 * Keeps the login token in a private preferences file named user. The user counts as logged in
 * exactly when a non-empty token is stored.
 */
package com.brinetro.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/** 登录状态：保存登录后得到的token */
public class LoginUtil {

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    public static String getToken(Context context) {
        return prefs(context).getString("token", "");
    }

    public static void saveToken(Context context, String token) {
        // apply writes to disk in the background, while getToken sees the new value at once.
        prefs(context).edit().putString("token", token).apply();
    }
}
