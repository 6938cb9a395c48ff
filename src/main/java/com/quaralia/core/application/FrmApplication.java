package com.quaralia.core.application;

import android.app.Application;

import com.quaralia.core.config.ConfigStore;

/**
 * The app's Application: gives the settings store its context and keeps the application for code
 * that has no context of its own.
 */
public class FrmApplication extends Application {

    private static FrmApplication instance;

    public static FrmApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ConfigStore.init(this);
    }
}
