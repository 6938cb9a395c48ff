/*
 * Exposes a JS-bridge handler that answers the web page with whether
 * ScreenAdapterUtil.hasNotchScreen is true for the page's context.
 */
package com.quaralia.app.project.restapi;

import com.quaralia.app.project.util.ScreenAdapterUtil;
import com.quaralia.ejs.jsbridge.Callback;
import com.quaralia.ejs.jsbridge.IBridgeImpl;
import com.quaralia.ejs.view.EJSPage;
import com.quaralia.ejs.view.webview.EJSWebView;

import org.json.JSONObject;

public class YK_EjsApi implements IBridgeImpl {

    public static String RegisterName = "moduleName";

    public static void isLiuHai(EJSPage aPage, EJSWebView webView, JSONObject param, Callback callback) {
        try {
            JSONObject result = new JSONObject();
            result.put("isliuhai", ScreenAdapterUtil.hasNotchScreen(aPage.getPageControl().getContext()));
            callback.applySuccess(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
