package com.quaralia.sso.plugin;

import com.quaralia.plugin.BasePlugin;

/**
 * An action of the "sso" plug-in.
 */
public abstract class SsoAction extends BasePlugin {
}
