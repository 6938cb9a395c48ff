package com.quaralia.core.application;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.util.ReflectionHelpers;

/**
 * The application Robolectric makes for each test: butterknife turns clicks back on through a
 * runnable on the main looper, which Robolectric drops between tests, so clicks start enabled here.
 */
public class TestFrmApplication extends FrmApplication {

    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        super.onCreate();
    }
}
