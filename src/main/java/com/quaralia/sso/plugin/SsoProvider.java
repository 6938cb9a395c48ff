package com.quaralia.sso.plugin;

import com.quaralia.plugin.PluginProvider;

/**
 * The "sso" plug-in's provider; the app registers its own sign-in actions on it.
 */
public class SsoProvider extends PluginProvider {
}
