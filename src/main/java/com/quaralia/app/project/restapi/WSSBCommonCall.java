/*
 * Builds unexecuted Retrofit calls for each WSSBCommonApi endpoint against the base URL read from
 * configuration. The token calls send client fields and grant fields as a form. The code call
 * nests its fields in a params object beside a token and goes through the header-adding client
 * from WSSBCommonUtil. Callers decide when and how to run the returned call.
 */
package com.quaralia.app.project.restapi;

import retrofit2.Call;

import com.quaralia.app.project.util.WSSBCommonUtil;
import com.quaralia.core.config.ConfigStore;
import com.quaralia.core.net.NetHelper;
import com.quaralia.core.util.session.AppSession;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class WSSBCommonCall {
    /**
     * Appends a trailing slash when it is missing, as Retrofit requires base URLs to end with one;
     * a null config value stays null.
     */
    private static String getDefaultBaseUrl() {
        String base_url = ConfigStore.getConfigValue("ejs_zwdt-rest-url");
        if (base_url != null && !base_url.endsWith("/")) {
            base_url += "/";
        }
        return base_url;
    }

    public static Call getToken(String logid, String password) {

        WSSBCommonApi api = NetHelper.createApi(getDefaultBaseUrl(), WSSBCommonApi.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        params.put("grant_type", "password");
        params.put("scope", "zwdt");
        params.put("username", logid);
        // A password containing the session's marker is sent with the marker stripped, plus
        // loadtype 2. Any other password is sent as its lowercase MD5 hex.
        if (password.contains(AppSession.getInstance().getPasswordMarker())) {
            params.put("password", password.replace(AppSession.getInstance().getPasswordMarker(), ""));
            params.put("loadtype", "2");
        } else {
            params.put("password", WSSBCommonUtil.MD5(password, false));
        }

        return api.getToken(params);
    }

    public static Call refreshToken(String refresh_token) {
        WSSBCommonApi api = NetHelper.createApi(getDefaultBaseUrl(), WSSBCommonApi.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", refresh_token);

        return api.refreshToken(params);
    }

    public static Call getCode(String phone) {
        WSSBCommonApi api = NetHelper.createApiWithClient(getDefaultBaseUrl(), WSSBCommonApi.class,
                WSSBCommonUtil.getRequestHeader());
        JsonObject params = new JsonObject();
        params.addProperty("mobile", phone);
        params.addProperty("type", "4");
        JsonObject body = new JsonObject();
        body.add("params", params);
        body.addProperty("token", "YOUR_WEBSERVICE_TOKEN");

        return api.getCode(NetHelper.toRequestBody(body));
    }


}
