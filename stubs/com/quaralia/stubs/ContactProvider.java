/*
 * STAND-IN: the contact module, another module of the app's host that is reached only by name
 * ("contact.provider.serverOperation") through PluginManager. This replacement does the work
 * through the stand-in server (ContactService).
 */
package com.quaralia.stubs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quaralia.app.project.util.WSSBCommonUtil;
import com.quaralia.core.config.ConfigStore;
import com.quaralia.core.net.NetHelper;
import com.quaralia.core.net.RequestCallback;
import com.quaralia.plugin.BasePlugin;
import com.quaralia.plugin.PluginProvider;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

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

        /**
         * Changes the signed-in user's password on the server: the old one must match. Both go as
         * MD5, as the sign-in sends them.
         */
        private void editPersonalPwd(Context context, Map<String, String> params, final RequestCallback<JsonObject> callback) {
            if (!checkNotNull(params.get("oldpwd"), callback) || !checkNotNull(params.get("newpwd"), callback)) {
                return;
            }
            JsonObject body = new JsonObject();
            body.addProperty("loginid", ConfigStore.get("ejs_WSSB_LoginId"));
            body.addProperty("oldpwd", WSSBCommonUtil.MD5(params.get("oldpwd"), false));
            body.addProperty("newpwd", WSSBCommonUtil.MD5(params.get("newpwd"), false));
            String base = ConfigStore.get("ejs_zwdt-rest-url");
            Request request = new Request.Builder().url(base + (base.endsWith("/") ? "" : "/") + "personal/editPersonalPwd")
                    .post(NetHelper.toRequestBody(body)).build();
            final Handler main = new Handler(Looper.getMainLooper());
            WSSBCommonUtil.getRequestHeader().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(-1, e.getMessage(), null);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String text = response.body().string();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            JsonObject result;
                            try {
                                result = new JsonParser().parse(text).getAsJsonObject();
                            } catch (RuntimeException e) {
                                callback.onFailure(-1, e.getMessage(), null);
                                return;
                            }
                            if (result.has("code") && result.get("code").getAsInt() == 1) {
                                callback.onResponse(result);
                            } else {
                                callback.onFailure(-1, result.has("text") ? result.get("text").getAsString() : null, result);
                            }
                        }
                    });
                }
            });
        }
    }
}
