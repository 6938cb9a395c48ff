package com.quaralia.sso.api;

import com.quaralia.core.config.ConfigStore;
import com.quaralia.core.net.NetHelper;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The request for a fresh auth code, made with the session's access token.
 */
public class AuthCodeRequests {

    interface AuthCodeApi {
        @POST("oauth2/authcode")
        Call<ResponseBody> getAuthCode(@Header("Authorization") String authorization);
    }

    /**
     * The request, or null when nobody is signed in.
     */
    public static Call<ResponseBody> createAuthCodeRequest() {
        String authorization = NetHelper.getAuthorization();
        if (authorization.isEmpty()) {
            return null;
        }
        String baseUrl = ConfigStore.get("ejs_zwdt-rest-url");
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        return NetHelper.createApi(baseUrl, AuthCodeApi.class).getAuthCode(authorization);
    }
}
