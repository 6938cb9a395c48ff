/*
 * Registers JS-bridge handlers under wssbejsapi. One forwards a tab index to the app as a
 * broadcast; the other logs the user out through WSSBCommonUtil.quitUser and reports success.
 */
package com.quaralia.app.project.util;

import android.content.Intent;

import com.quaralia.app.R;
import com.quaralia.ejs.jsbridge.Callback;
import com.quaralia.ejs.jsbridge.IBridgeImpl;
import com.quaralia.ejs.view.EJSPage;
import com.quaralia.ejs.view.webview.EJSWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class WSSBEJSAPI implements IBridgeImpl {

    public static String RegisterName = "wssbejsapi";

    public static void changeMainTab(EJSPage aPage, EJSWebView webView, JSONObject param, Callback callback) {
        try {
            // A missing index makes getString throw, which is answered with the data_error text
            // instead of a broadcast.
            String index = param.getString("index");
            // The index travels as a String extra of the mainchangetab broadcast, not as an int.
            Intent intent = new Intent("mainchangetab");
            intent.putExtra("index",index);
            aPage.getPageControl().getContext().sendBroadcast(intent);
            callback.applySuccess();
        } catch (JSONException e) {
            e.printStackTrace();
            callback.applyFail(aPage.getPageControl().getContext().getResources().getString(R.string.data_error));
        }
    }

    public static void quitUser(EJSPage aPage, EJSWebView webView, JSONObject param, Callback callback) {
        WSSBCommonUtil.quitUser();
        callback.applySuccess();
    }

}
