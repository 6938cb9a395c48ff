/*
 * Adds the serverOperation action, handled by WSSBServerOperationAction, to the actions the base
 * SsoProvider registers.
 */
package com.quaralia.app.project.util;

import com.quaralia.sso.plugin.SsoProvider;

public class WSSBSsoProvider extends SsoProvider {

    @Override
    protected void registerActions() {
        super.registerActions();
        registerAction("serverOperation", new WSSBServerOperationAction());
    }
}
