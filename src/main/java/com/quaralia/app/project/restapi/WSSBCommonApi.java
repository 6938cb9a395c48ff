/*
 * Declares Retrofit endpoints. Two form-encoded posts go to the same oauth2/token path and differ
 * only by the grant fields in the map. A third posts a raw body to request a code.
 */
package com.quaralia.app.project.restapi;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface WSSBCommonApi {

    @POST("oauth2/token")
    @FormUrlEncoded
    Call<ResponseBody> getToken(@FieldMap Map<String, String> params);

    @POST("oauth2/token")
    @FormUrlEncoded
    Call<ResponseBody> refreshToken(@FieldMap Map<String, String> params);

    @POST("zwdtRegister/sendCode")
    Call<ResponseBody> getCode(@Body RequestBody body);
}
