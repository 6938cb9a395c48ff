package com.quaralia.app.project.restapi;

import b.a.a_2;
import b.a.d;
import b.a.e;
import b.a.o;
import b.b_2;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface WSSBCommonApi {

    @o(a = "oauth2/token")
    @e
    b_2<ResponseBody> getToken(@d Map<String, String> params);

    @o(a = "oauth2/token")
    @e
    b_2<ResponseBody> refreshToken(@d Map<String, String> params);

    @o(a = "zwdtRegister/sendCode")
    b_2<ResponseBody> getCode(@a_2 RequestBody body);
}
