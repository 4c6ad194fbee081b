/*
 * The shared key for putting an entity bean into an intent's extras.
 */
package com.dtk.lib_base;

public class Constants {
    public static final String INTENT_KEY_BEAN = "intent_key_bean";
}
