/*
 * Registers the "openNewPage" action, which reads "pageurl" from the parameters and launches
 * EJSWebLoader on it. registerActions is called by the PluginProvider constructor, so the action
 * exists as soon as the provider is created.
 */
package com.quaralia.ejs.plugin;

import android.content.Context;

import com.quaralia.core.net.RequestCallback;
import com.quaralia.ejs.bean.EJSBean;
import com.quaralia.ejs.view.EJSWebLoader;
import com.quaralia.plugin.BasePlugin;
import com.quaralia.plugin.PluginProvider;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The "ejs" plug-in: openNewPage opens "pageurl" as a new page.
 */
public class EJSProvider extends PluginProvider {

    @Override
    protected void registerActions() {
        registerAction("openNewPage", new BasePlugin() {
            @Override
            public void invoke(Context context, Map<String, String> params, RequestCallback<JsonObject> callback) {
                // A null map or a missing "pageurl" answers the callback with the data error and
                // opens nothing; the second check runs only once the map is known to be non-null.
                if (checkNotNull(params, callback) && checkNotNull(params.get("pageurl"), callback)) {
                    EJSWebLoader.go(context, new EJSBean(params.get("pageurl")));
                    if (callback != null) {
                        // Success carries no data, so onResponse gets null; a null callback is
                        // allowed.
                        callback.onResponse(null);
                    }
                }
            }
        });
    }
}
