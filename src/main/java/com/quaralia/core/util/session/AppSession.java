package com.quaralia.core.util.session;

import android.content.pm.PackageManager;

import com.quaralia.core.application.FrmApplication;
import com.quaralia.core.config.ConfigStore;
import com.quaralia.plugin.manager.PluginManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in session: the token, the user's info and the app's version.
 */
public class AppSession {

    /**
     * Put before an SMS code in the password field of a token request, so the request sends the
     * code (loadtype 2) instead of a password.
     */
    private static final String PASSWORD_MARKER = "#sms#";
    private static final String KEY_USER_INFO = "key_userInfo";

    private static final AppSession INSTANCE = new AppSession();

    private JSONObject token;

    public static AppSession getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the token; the user's info that the sign-in service sends with it ("userinfo") becomes
     * the session's user info.
     */
    public void setToken(JSONObject token) {
        this.token = token;
        JSONObject userInfo = token == null ? null : token.optJSONObject("userinfo");
        if (userInfo != null) {
            setUserInfo(userInfo);
        }
    }

    public JSONObject getToken() {
        return token;
    }

    public String getPasswordMarker() {
        return PASSWORD_MARKER;
    }

    public void setUserInfo(JSONObject userInfo) {
        ConfigStore.put(KEY_USER_INFO, userInfo.toString());
    }

    /**
     * The signed-in user's info; empty when nobody is signed in.
     */
    public JSONObject getUserInfo() {
        try {
            String json = ConfigStore.get(KEY_USER_INFO);
            return json.isEmpty() ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void clearUserInfo() {
        token = null;
        ConfigStore.put("key_userToken", "");
        ConfigStore.put("key_userGetTokenTime", "");
        ConfigStore.put(KEY_USER_INFO, "");
        ConfigStore.put("key_isLogin", "");
    }

    public String getVersionName() {
        FrmApplication app = FrmApplication.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public boolean hasModule(String name) {
        return PluginManager.getInstance().hasPlugin(name);
    }
}
