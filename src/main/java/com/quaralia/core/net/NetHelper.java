/*
 * Builds Retrofit services on a base URL, turns a gson JsonObject into a UTF-8 JSON request body,
 * and forms the Authorization header value from the session token.
 */
package com.quaralia.core.net;

import com.quaralia.core.util.session.AppSession;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

/**
 * Builds retrofit APIs and request bodies.
 */
public class NetHelper {

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    public static <T> T createApi(String baseUrl, Class<T> api) {
        // Makes a new OkHttpClient on each call, with no interceptors added.
        return createApiWithClient(baseUrl, api, new OkHttpClient());
    }

    public static <T> T createApiWithClient(String baseUrl, Class<T> api, OkHttpClient client) {
        // Retrofit rejects a base URL whose path does not end in "/".
        return new Retrofit.Builder().baseUrl(baseUrl).client(client).build().create(api);
    }

    public static RequestBody toRequestBody(JsonObject body) {
        return RequestBody.create(JSON_MEDIA_TYPE, body.toString());
    }

    /**
     * "Bearer" and the session's access token; "" when there is none.
     */
    public static String getAuthorization() {
        JSONObject token = AppSession.getInstance().getToken();
        // optString gives "" when access_token is absent, so such a token also yields ""; e.g.
        // access_token "abc" gives "Bearer abc".
        if (token == null || token.optString("access_token").isEmpty()) {
            return "";
        }
        return "Bearer " + token.optString("access_token");
    }
}
