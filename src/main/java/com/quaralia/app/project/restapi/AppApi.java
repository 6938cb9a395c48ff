package com.quaralia.app.project.restapi;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * The platform's calls for the app itself, under the platform URL.
 */
public interface AppApi {

    @POST("appupdate/getNewVersion")
    Call<ResponseBody> getNewVersion(@Body RequestBody body);

    @POST("feedback/add")
    Call<ResponseBody> addFeedback(@Body RequestBody body);
}
