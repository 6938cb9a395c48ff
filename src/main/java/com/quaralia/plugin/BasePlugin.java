package com.quaralia.plugin;

import android.content.Context;

import com.quaralia.app.R;
import com.quaralia.core.application.FrmApplication;
import com.quaralia.core.net.RequestCallback;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * One plug-in action, reached by name through PluginManager.
 */
public abstract class BasePlugin {

    public abstract void invoke(Context context, Map<String, String> params, RequestCallback<JsonObject> callback);

    /**
     * Called when the caller hands on the page or fragment that hosts it; without an override the
     * container is not needed and the plain invoke runs.
     */
    public void invoke(Context context, Map<String, String> params, Object mContainer, RequestCallback<JsonObject> callback) {
        invoke(context, params, callback);
    }

    /**
     * False, after answering the callback with the data error, when value is null.
     */
    public boolean checkNotNull(Object value, RequestCallback<JsonObject> callback) {
        if (value == null) {
            dataError(callback);
            return false;
        }
        return true;
    }

    public void dataError(RequestCallback<JsonObject> callback) {
        if (callback != null) {
            callback.onFailure(-1, FrmApplication.getInstance().getString(R.string.data_error), null);
        }
    }
}
