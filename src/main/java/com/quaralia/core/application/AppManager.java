package com.quaralia.core.application;

import android.content.Context;

/**
 * App-wide actions.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void logout(Context context) {
        // TODO issue 6
    }
}
