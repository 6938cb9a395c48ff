/*
 * Resolves a plug-in action and invokes it. Providers are stored under "pluginName.provider". A
 * dotted path is split into three parts: the first two pick the provider, the third the action,
 * and parameter values are turned into strings before the action runs. When a container is given,
 * BasePlugin's four-argument invoke is used, so an action can reach the hosting page. Lookup
 * failures reach the callback's onFailure with code -1.
 */
package com.quaralia.plugin.manager;

import android.content.Context;

import com.quaralia.core.net.RequestCallback;
import com.quaralia.plugin.BasePlugin;
import com.quaralia.plugin.PluginProvider;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds plug-in actions by name and calls them. A path is "plugin.provider.action", for example
 * "sso.provider.serverOperation". execute, request and callPlugin are the same call.
 */
public class PluginManager {

    public static final String PROVIDER = "provider";

    private static final PluginManager INSTANCE = new PluginManager();

    /**
     * Keys are the plug-in name, a dot and the provider name. register always uses PROVIDER as the
     * second half, so only paths whose middle part is "provider" can find a registered provider.
     */
    private final Map<String, PluginProvider> providers = new HashMap<>();

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public void register(String pluginName, PluginProvider provider) {
        // Registering a name again replaces the earlier provider; for example register("sso", p)
        // stores p under "sso.provider".
        providers.put(pluginName + "." + PROVIDER, provider);
    }

    public boolean hasPlugin(String pluginName) {
        return providers.containsKey(pluginName + "." + PROVIDER);
    }

    public void callPlugin(Context context, String path, Map<String, ?> params, RequestCallback<JsonObject> callback) {
        callPlugin(context, path, params, null, callback);
    }

    public void callPlugin(Context context, String path, Map<String, ?> params, Object container, RequestCallback<JsonObject> callback) {
        // split takes a regex, so the dot is escaped. "sso.provider.serverOperation" gives three
        // parts. "sso.provider" gives two and "a.b.c.d" gives four, and both fail. split drops
        // trailing empty parts, so "a.b.c." still gives three. A null path gives zero parts and an
        // empty one gives one, and both fail.
        String[] parts = path == null ? new String[0] : path.split("\\.");
        if (parts.length != 3) {
            fail(callback, "Unknown plug-in path: " + path);
            return;
        }
        callPlugin(context, parts[0], parts[1], parts[2], params, container, callback);
    }

    public void callPlugin(Context context, String pluginName, String providerName, String actionName,
                           Map<String, ?> params, RequestCallback<JsonObject> callback) {
        callPlugin(context, pluginName, providerName, actionName, params, null, callback);
    }

    private void callPlugin(Context context, String pluginName, String providerName, String actionName,
                            Map<String, ?> params, Object container, RequestCallback<JsonObject> callback) {
        PluginProvider provider = providers.get(pluginName + "." + providerName);
        if (provider == null) {
            fail(callback, "Plug-in not found: " + pluginName);
            return;
        }
        BasePlugin action = provider.getAction(actionName);
        if (action == null) {
            fail(callback, "Action not found: " + pluginName + "." + providerName + "." + actionName);
            return;
        }
        // Values are copied into a new map through String.valueOf, so an Integer 5 becomes "5",
        // while null values stay null rather than becoming "null". A null params map reaches the
        // action as null, which is why actions such as openNewPage check it.
        Map<String, String> values = null;
        if (params != null) {
            values = new HashMap<>();
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                values.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
        // With no container the three-argument invoke runs directly; BasePlugin's default
        // four-argument invoke would also fall through to it.
        if (container == null) {
            action.invoke(context, values, callback);
        } else {
            action.invoke(context, values, container, callback);
        }
    }

    public void execute(Context context, String path, Map<String, ?> params, RequestCallback<JsonObject> callback) {
        callPlugin(context, path, params, callback);
    }

    public void request(Context context, String path, Map<String, ?> params, RequestCallback<JsonObject> callback) {
        callPlugin(context, path, params, callback);
    }

    /**
     * A null callback is allowed, and the failure is then silent.
     */
    private static void fail(RequestCallback<JsonObject> callback, String message) {
        if (callback != null) {
            callback.onFailure(-1, message, null);
        }
    }
}
