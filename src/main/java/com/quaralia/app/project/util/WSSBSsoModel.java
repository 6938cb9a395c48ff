/*
 * Holds the app's OAuth token in a lazily created singleton. On creation it restores the token and
 * its fetch time from ConfigStore, and it saves both back after each successful token reply.
 * getToken and refreshToken share requestToken, which runs the call through SimpleRequest with
 * auto-refresh off, stores the token in the session and answers the RequestCallback. One
 * isGettingToken flag refuses overlapping token requests, and refreshTokenMaxCount bounds retries
 * of refreshes that fail on the network. isExpires decides whether refreshTokenIfExpires makes a
 * round trip.
 */
package com.quaralia.app.project.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.quaralia.app.R;
import com.quaralia.app.project.restapi.WSSBCommonCall;
import com.quaralia.core.config.ConfigStore;
import com.quaralia.core.net.RequestCallback;
import com.quaralia.core.net.SimpleRequest;
import com.quaralia.core.util.session.AppSession;
import com.quaralia.sso.api.AuthCodeRequests;
import com.quaralia.sso.bean.TokenBean;
import com.quaralia.ui.widget.dialog.ConfirmDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WSSBSsoModel {
    private static WSSBSsoModel instance;
    /**
     * Set while a token request is in flight and cleared in either Retrofit callback;
     * checkIsRequesting refuses new requests while it is set.
     */
    private boolean isGettingToken = false;
    /**
     * Epoch milliseconds, as a string, of the last successful token fetch, persisted under
     * key_userGetTokenTime.
     */
    private String lastGetTokenTime;
    private TokenBean tokenBean;
    private Map<String, String> extraParams;
    private Context context;
    private RequestCallback<JsonObject> callBack;
    /**
     * Retries left for refreshes that fail at the network level; it is reset to 3 once used up.
     */
    private int refreshTokenMaxCount = 3;
    private boolean isAutoLogout = false;
    private boolean isWaittingQuit = false;

    private WSSBSsoModel() {
        lastGetTokenTime = ConfigStore.getConfigValue("key_userGetTokenTime");
        String tokenJson = ConfigStore.getConfigValue("key_userToken");
        if (!TextUtils.isEmpty(tokenJson)) {
            try {
                // Invalid stored JSON leaves both the session token and tokenBean unset. Valid
                // JSON sets the session token first, then Gson fills tokenBean.
                AppSession.getInstance().setToken(new JSONObject(tokenJson));
                tokenBean = new Gson().fromJson(tokenJson, TokenBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static WSSBSsoModel getInstance() {
        if (instance == null) {
            synchronized (WSSBSsoModel.class) {
                if (instance == null) {
                    instance = new WSSBSsoModel();
                }
            }
        }
        return instance;
    }

    public void setExtraParams(Map<String, String> params) {
        extraParams = params;
    }

    public void getToken(Context context, String logid, String password, RequestCallback<JsonObject> callBack) {
        if (!checkIsRequesting(callBack)) {
            this.context = context;
            this.callBack = callBack;
            if (TextUtils.isEmpty(logid)) {
                // An empty login id falls back to the one saved under ejs_WSSB_LoginId.
                logid = ConfigStore.getConfigValue("ejs_WSSB_LoginId");
            }
            requestToken(context,
                    WSSBCommonCall.getToken(logid, password)
                    , false, callBack);
        }
    }

    public void refreshToken(Context context, boolean isAutoLogout, RequestCallback callBack) {
        if (!checkIsRequesting(callBack)) {
            this.context = context;
            this.callBack = callBack;
            this.isAutoLogout = isAutoLogout;
            // With no stored token the refresh is still sent, carrying an empty refresh_token.
            requestToken(context, WSSBCommonCall.refreshToken(tokenBean == null ? "" : tokenBean.refresh_token),
                    true, callBack);
        }
    }

    public void cancelAuthorize(Context context, RequestCallback callback) {
        tokenBean = null;
        lastGetTokenTime = null;
        ConfigStore.setConfigValue("key_userToken", "");
        ConfigStore.setConfigValue("key_userGetTokenTime", "");
        AppSession.getInstance().setToken(null);
        if (callback != null) {
            callback.onResponse(null);
        }
    }

    public void refreshTokenIfExpires(Context context, boolean isAutoLogout, RequestCallback callback) {
        // When isExpires is false, which includes having no token at all, no request is made and
        // the callback gets onResponse(null).
        if (isExpires()) {
            refreshToken(context, isAutoLogout, callback);
        } else {
            if (callback != null) {
                callback.onResponse(null);
            }
        }
    }

    public void getAuthCode(Context context, RequestCallback callback) {
        Call<ResponseBody> codeRequest = AuthCodeRequests.createAuthCodeRequest();
        // A null request from AuthCodeRequests fails with code -1 and no message.
        if (codeRequest != null) {
            new SimpleRequest(context, codeRequest, callback).setAutoRefreshToken(false).call();
        } else {
            if (callback != null) {
                callback.onFailure(-1, null, null);
            }
        }
    }

    public boolean isExpires() {
        // A missing fetch time, a missing token or an expires_in below 1 all count as not expired.
        // Otherwise, e.g. with expires_in 7200, the token expires once more than 7,190,000 ms have
        // passed since the fetch.
        if (TextUtils.isEmpty(lastGetTokenTime) || tokenBean == null || tokenBean.expires_in < 1) {
            return false;
        } else {
            // the token counts as expired 10 seconds before its real lifetime ends
            return System.currentTimeMillis() - Long.parseLong(lastGetTokenTime) > (tokenBean.expires_in - 10L) * 1000;
        }
    }

    private boolean checkIsRequesting(RequestCallback callback) {
        if (isGettingToken) {
            if (callback != null) {
                // Code 1001 with an empty message tells the caller a token request is already
                // running; the new one is dropped, not queued.
                callback.onFailure(1001, "", null);
            }
            return true;
        }
        return false;
    }

    private void requestToken(final Context context, Call<ResponseBody> request, final boolean isRefresh,
                              final RequestCallback<JsonObject> callBack) {
        // A null call fails at once with code 0; callBack is called without a null check here,
        // unlike below.
        if (request == null) {
            callBack.onFailure(0, null, null);
            return;
        }
        // The flag is set only after the null check, so a null request does not block later token
        // requests.
        isGettingToken = true;

        Callback<ResponseBody> callback = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                isGettingToken = false;
                int code = response.code();
                String error_msg = "";
                // errorBody is read for non-2xx replies, but only a 200 reply is parsed below.
                // Other codes reach onFailure with an empty message and a null result.
                ResponseBody body = (null != response.body()) ? response.body() : response.errorBody();
                String bodyStr = null;
                if (null != body) {
                    try {
                        bodyStr = body.string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                JsonObject result = null;
                if (200 == code && null != bodyStr) {
                    try {
                        result = new JsonParser().parse(bodyStr).getAsJsonObject();
                        // A 200 reply with access_token and no error field is the only success
                        // path. The token, its fetch time and the raw JSON are saved before the
                        // callback runs.
                        if (!result.has("error")) {
                            if (result.has("access_token")) {
                                TokenBean tokenObjTemp = new Gson().fromJson(result, TokenBean.class);
                                if (tokenObjTemp != null) {
                                    lastGetTokenTime = String.valueOf(System.currentTimeMillis());
                                    tokenBean = tokenObjTemp;
                                    ConfigStore.setConfigValue("key_userToken", result.toString());
                                    ConfigStore.setConfigValue("key_userGetTokenTime", lastGetTokenTime);
                                    AppSession.getInstance().setToken(new JSONObject(result.toString()));
                                    if (null != callBack) {
                                        callBack.onResponse(result);
                                    }
                                    return;
                                }
                            } else {
                                // A 200 reply with neither error nor access_token fails with the
                                // data_error text.
                                error_msg = context.getResources().getString(R.string.data_error);
                            }
                        } else {
                            error_msg = result.get("error").getAsString();
                            // expired_refreshtoken logs the user out, shows a dialog whose button
                            // opens the login screen, and still reports failure with code 200.
                            if (error_msg.equals("expired_refreshtoken")) {
                                WSSBCommonUtil.quitUser();
                                ConfirmDialog.show(context, context.getString(R.string.prompt),
                                        context.getString(R.string.login_expired),
                                        true, new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                WSSBCommonUtil.goLogin(context);
                                            }
                                        });
                                if (null != callBack) {
                                    callBack.onFailure(code, error_msg, result);
                                }
                                return;
                            }
                            // Other errors prefer error_description over the bare error value as
                            // the message.
                            if (result.has("error_description")) {
                                error_msg = result.get("error_description").getAsString();
                            }
                        }
                    } catch (Exception e) {
                        // Parse or cast failures fall through to onFailure with whatever message
                        // and result were set before the exception.
                        e.printStackTrace();
                    }
                }
                if (null != callBack) {
                    callBack.onFailure(code, error_msg, result);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {
                isGettingToken = false;
                if (isRefresh) {

                    // Only refresh calls retry. Starting from 3, failures retry with 2, 1 and 0
                    // left, and the caller hears nothing meanwhile. The fourth failure resets the
                    // counter to 3 and reports code 0.
                    if (refreshTokenMaxCount >= 1) {
                        refreshTokenMaxCount--;
                        refreshToken(context, isAutoLogout, callBack);
                        return;
                    } else {
                        refreshTokenMaxCount = 3;
                    }

                }

                if (null != callBack) {
                    callBack.onFailure(0, "", null);
                }
            }
        };
        new SimpleRequest(context, request, callback).setAutoRefreshToken(false).call();
    }

}
