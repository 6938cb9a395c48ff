package com.quaralia.app.widget.modulecard;

import android.content.Context;

import com.quaralia.app.data.MenuRepository;
import com.quaralia.app.view.ConfigActivity;
import com.quaralia.core.config.ConfigStore;
import com.quaralia.core.net.DataListener;
import com.quaralia.core.net.NetHelper;
import com.quaralia.core.net.RequestCallback;
import com.quaralia.core.net.SimpleRequest;
import com.google.gson.JsonObject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Fetches the project's module list from the platform. On success the list is stored under
 * ejs_key_modules and the listener is answered on the main thread; a failure leaves the stored
 * list and answers nothing.
 */
public class ModuleCardModel {

    interface PlatformApi {
        @POST("module/getModuleList")
        Call<ResponseBody> getModuleList(@Body RequestBody body);
    }

    private DataListener listener;
    private Context context;

    public void setListener(DataListener listener) {
        this.listener = listener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Asks the platform (ejs_save_platform_url, else R.string.platform_url) for the list of the
     * project (ejs_save_project_guid, else R.string.project_guid).
     */
    public void start() {
        JsonObject body = new JsonObject();
        body.addProperty("projectguid", ConfigActivity.getProjectGuid(context));
        Call<ResponseBody> call = NetHelper.createApi(ConfigActivity.getPlatformUrl(context), PlatformApi.class).getModuleList(NetHelper.toRequestBody(body));
        new SimpleRequest(context, call, new RequestCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                ConfigStore.put(MenuRepository.KEY_MODULES, response.toString());
                if (listener != null) {
                    listener.onResponse(response);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, JsonObject errorData) {
            }
        }).call();
    }
}
