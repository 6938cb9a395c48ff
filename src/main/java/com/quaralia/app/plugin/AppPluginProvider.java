package com.quaralia.app.plugin;

import com.quaralia.plugin.PluginProvider;

/**
 * The app's own plug-in ("app"): "app.provider.navigation" opens the native screens
 * (AppNavigationPlugin).
 */
public class AppPluginProvider extends PluginProvider {

    @Override
    protected void registerActions() {
        registerAction("navigation", new AppNavigationPlugin());
    }
}
