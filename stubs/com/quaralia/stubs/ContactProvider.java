/*
 * STAND-IN: the contact module, another module of the app's host that is reached only by name
 * ("contact.provider.serverOperation") through PluginManager. This replacement does the work
 * through the stand-in server (ContactService).
 */
package com.quaralia.stubs;

import android.content.Context;

import com.quaralia.app.project.util.WSSBCommonUtil;
import com.quaralia.core.config.ConfigStore;
import com.quaralia.core.net.NetHelper;
import com.quaralia.core.net.RequestCallback;
import com.quaralia.core.net.SimpleRequest;
import com.quaralia.plugin.BasePlugin;
import com.quaralia.plugin.PluginProvider;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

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
            } else if ("getContactDetail".equalsIgnoreCase(method)) {
                getContactDetail(context, params, callback);
            } else if ("getContactList".equalsIgnoreCase(method)) {
                getContactList(context, params, callback);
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
            post(context, "personal/editPersonalPwd", body, WSSBCommonUtil.getRequestHeader(), callback);
        }
    }

    /** One person (by "userguid" or "sequenceid"): {"user":{..}}. */
    private static void getContactDetail(Context context, Map<String, String> params, RequestCallback<JsonObject> callback) {
        post(context, "contact/detail", toJson(params), new OkHttpClient(), callback);
    }

    /** Everyone by department: {"ous":[{"ouname":..,"users":[..]}]}. */
    private static void getContactList(Context context, Map<String, String> params, RequestCallback<JsonObject> callback) {
        post(context, "contact/list", toJson(params), new OkHttpClient(), callback);
    }

    private static JsonObject toJson(Map<String, String> params) {
        JsonObject body = new JsonObject();
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.addProperty(param.getKey(), param.getValue());
        }
        return body;
    }

    /** Posts body to the server's REST path; an answer with code 1 succeeds, any other fails with its text. */
    private static void post(Context context, String path, JsonObject body, OkHttpClient client, final RequestCallback<JsonObject> callback) {
        ContactApi api = NetHelper.createApiWithClient(ConfigStore.get("ejs_zwdt-rest-url"), ContactApi.class, client);
        new SimpleRequest(context, api.post(path, NetHelper.toRequestBody(body)), new RequestCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject answer) {
                if (answer.has("code") && answer.get("code").getAsInt() == 1) {
                    callback.onResponse(answer);
                } else {
                    callback.onFailure(answer.has("code") ? answer.get("code").getAsInt() : -1, answer.has("text") ? answer.get("text").getAsString() : null, answer);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, JsonObject errorData) {
                callback.onFailure(errorCode, errorMsg, errorData);
            }
        }).call();
    }

    interface ContactApi {
        @POST("{path}")
        Call<ResponseBody> post(@Path(value = "path", encoded = true) String path, @Body RequestBody body);
    }
}
