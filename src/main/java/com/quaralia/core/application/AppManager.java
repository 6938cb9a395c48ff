package com.quaralia.core.application;

import android.content.Context;

import com.quaralia.app.project.util.WSSBCommonUtil;

/**
 * App-wide actions.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /**
     * Signs the user out and opens the login screen.
     */
    public void logout(Context context) {
        WSSBCommonUtil.quitUser();
        WSSBCommonUtil.goLogin(context);
    }
}
