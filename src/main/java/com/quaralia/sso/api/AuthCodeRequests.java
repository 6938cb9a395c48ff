package com.quaralia.sso.api;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * The request for a fresh auth code.
 */
public class AuthCodeRequests {

    public static Call<ResponseBody> createAuthCodeRequest() {
        // TODO issue 3
        return null;
    }
}
