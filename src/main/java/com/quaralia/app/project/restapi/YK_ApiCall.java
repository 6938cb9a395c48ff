/*
 * Builds an unexecuted login-by-user call, using the configured base URL and the client from
 * WSSBCommonUtil.getRequestHeader, which sets headers and re-sends the body as JSON.
 */
package com.quaralia.app.project.restapi;

import retrofit2.Call;

import com.quaralia.app.project.util.WSSBCommonUtil;
import com.quaralia.core.config.ConfigStore;
import com.quaralia.core.net.NetHelper;
import com.google.gson.JsonObject;

public class YK_ApiCall {
    /**
     * Same trailing-slash normalisation as in WSSBCommonCall; a null config value stays null.
     */
    private static String getDefaultBaseUrl() {
        String base_url = ConfigStore.getConfigValue("ejs_zwdt-rest-url");
        if (base_url != null && !base_url.endsWith("/")) {
            base_url += "/";
        }
        return base_url;
    }

    public static Call getLoginByUser(String score_temp, String lgtype, String username, String password) {
        YK_Api api = NetHelper.createApiWithClient(getDefaultBaseUrl(), YK_Api.class,
                WSSBCommonUtil.getRequestHeader());
        // The four arguments go into an inner params object, which the outer body nests beside its
        // own token field.
        JsonObject params = new JsonObject();
        params.addProperty("token", "00000000000000000000000000000000");
        params.addProperty("score", score_temp);
        params.addProperty("lgtype", lgtype);
        params.addProperty("username", username);
        params.addProperty("password", password);

        JsonObject body = new JsonObject();
        body.addProperty("token", "YOUR_WEBSERVICE_TOKEN");
        body.add("params", params);
        return api.getLoginByUser(NetHelper.toRequestBody(body));
    }
}
