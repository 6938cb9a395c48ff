/*
 * STAND-IN: the contact module, another module of the app's host that is reached only by name
 * ("contact.provider.serverOperation") through PluginManager. This replacement does the work
 * through the stand-in server (ContactService).
 */
package com.quaralia.stubs;

import android.content.Context;

import com.quaralia.core.net.RequestCallback;
import com.quaralia.plugin.BasePlugin;
import com.quaralia.plugin.PluginProvider;
import com.google.gson.JsonObject;

import java.util.Map;

public class ContactProvider extends PluginProvider {

    @Override
    protected void registerActions() {
        registerAction("serverOperation", new ServerOperation());
    }

    private static class ServerOperation extends BasePlugin {
        @Override
        public void invoke(Context context, Map<String, String> params, RequestCallback<JsonObject> callback) {
            if (!checkNotNull(params, callback)) {
                return;
            }
            String method = params.get("method");
            if ("editPersonalPwd".equalsIgnoreCase(method)) {
                editPersonalPwd(context, params, callback);
            } else {
                dataError(callback);
            }
        }

        private void editPersonalPwd(Context context, Map<String, String> params, RequestCallback<JsonObject> callback) {
            dataError(callback);
        }
    }
}
