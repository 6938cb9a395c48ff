package com.quaralia.core.util.common;

import android.content.Context;

import com.quaralia.core.config.ConfigStore;

/**
 * The signed-in state that the main screen's login gate reads (key_isLogin).
 */
public class LoginUtil {

    public static void setLoginState(Context context, String state) {
        ConfigStore.put("key_isLogin", state);
    }
}
