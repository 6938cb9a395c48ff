/*
 * Dispatches serverOperation requests by the case-insensitive method parameter to the WSSBSsoModel
 * singleton: getToken, refreshToken, cancelToken and refreshAuthCode. Any other method, or none,
 * is answered through dataError.
 */
package com.quaralia.app.project.util;

import android.content.Context;
import android.text.TextUtils;

import com.quaralia.core.net.RequestCallback;
import com.quaralia.sso.plugin.SsoAction;
import com.google.gson.JsonObject;

import java.util.Map;

public class WSSBServerOperationAction extends SsoAction {
    @Override
    public void invoke(Context context, Map<String, String> params, RequestCallback<JsonObject> callback) {
        if (checkNotNull(params, callback)) {
            String method = params.get("method");
            String loginID = params.get("loginid");
            String password = params.get("password");
            String isautologoutTemp = params.get("isautologout");
            String isforceTemp = params.get("isforce");
            if ("getToken".equalsIgnoreCase(method)) {
                // Both login id and password must pass checkNotNull. An empty id that passes is
                // replaced in the model by the stored login id.
                if (checkNotNull(loginID, callback) && checkNotNull(password, callback)) {
                    WSSBSsoModel.getInstance().getToken(context, loginID, password, callback);
                }
            } else if ("refreshToken".equalsIgnoreCase(method)) {
                // Auto-logout defaults to on and is turned off only when isautologout is exactly
                // "0"; an absent or other value keeps it on.
                boolean isautologout = true;
                if (!TextUtils.isEmpty(isautologoutTemp) && TextUtils.equals(isautologoutTemp, "0")) {
                    isautologout = false;
                }
                // isforce "1" refreshes unconditionally. Otherwise the model sends a refresh only
                // once the saved token counts as expired.
                if (TextUtils.equals(isforceTemp, "1")) {
                    WSSBSsoModel.getInstance().refreshToken(context, isautologout, callback);
                } else {
                    WSSBSsoModel.getInstance().refreshTokenIfExpires(context, isautologout, callback);
                }
            } else if ("cancelToken".equalsIgnoreCase(method)) {
                WSSBSsoModel.getInstance().cancelAuthorize(context, callback);
            } else if ("refreshAuthCode".equalsIgnoreCase(method)) {
                WSSBSsoModel.getInstance().getAuthCode(context, callback);
            } else {
                dataError(callback);
            }
        }

    }

}
