/*
 * Declares one Retrofit endpoint that posts a raw request body to appUser/getLoginByUser.
 */
package com.quaralia.app.project.restapi;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface YK_Api {

    @POST("appUser/getLoginByUser")
    Call<ResponseBody> getLoginByUser(@Body RequestBody body);


}
