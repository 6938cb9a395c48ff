/*
 * STAND-IN: the chat module ("qim" or "ccim"), another module of the app's host reached only by
 * name through PluginManager. openNewPage with method goChatting stands for opening a chat: it shows
 * which chat it was asked to open ("<module>: <name> <sequenceid> <usertype>") in a toast. Without a
 * sequenceid there is nobody to chat with, and it answers the data error.
 */
package com.quaralia.stubs;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.quaralia.core.net.RequestCallback;
import com.quaralia.plugin.BasePlugin;
import com.quaralia.plugin.PluginProvider;
import com.google.gson.JsonObject;

import java.util.Map;

public class ChatProvider extends PluginProvider {

    private final String name;

    public ChatProvider(String name) {
        this.name = name;
    }

    @Override
    protected void registerActions() {
        registerAction("openNewPage", new BasePlugin() {
            @Override
            public void invoke(Context context, Map<String, String> params, RequestCallback<JsonObject> callback) {
                if (!checkNotNull(params, callback)) {
                    return;
                }
                if (!"goChatting".equalsIgnoreCase(params.get("method")) || TextUtils.isEmpty(params.get("sequenceid"))) {
                    dataError(callback);
                    return;
                }
                Toast.makeText(context, name + ": " + params.get("name") + " " + params.get("sequenceid") + " " + params.get("usertype"), Toast.LENGTH_SHORT).show();
                if (callback != null) {
                    callback.onResponse(null);
                }
            }
        });
    }
}
