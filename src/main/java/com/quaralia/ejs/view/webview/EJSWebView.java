/*
 * Wraps WebView with JavaScript and DOM storage on, forwards page titles to the host page's nav
 * bar, and exposes itself to scripts as "ejs_bridge". A callNative call is posted to the main
 * looper. dispatch then looks up the module class in JSBridge, finds the public method by name and
 * parameter list, parses params and invokes it. An unknown module or method, bad params or a
 * failing call goes back to the page through Callback.applyFail.
 */
package com.quaralia.ejs.view.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quaralia.ejs.jsbridge.Callback;
import com.quaralia.ejs.jsbridge.IBridgeImpl;
import com.quaralia.ejs.jsbridge.JSBridge;
import com.quaralia.ejs.view.EJSPage;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * A web view for an EJSPage. Pages call native code through the "ejs_bridge" JS interface:
 * callNative(module, method, params as JSON, callback id) runs the static method of the class
 * registered under that module name, on the main thread.
 */
@SuppressLint("SetJavaScriptEnabled")
public class EJSWebView extends WebView {

    public static final String BRIDGE_NAME = "ejs_bridge";

    private final EJSPage page;
    /**
     * Bound to the main looper, so posted work runs on the UI thread, where WebView and view calls
     * must happen.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public EJSWebView(Context context, EJSPage page) {
        super(context);
        this.page = page;
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // pageControl must exist by the time a title arrives; EJSFragment ensures this by
                // running super.onCreateView before it makes the web view.
                EJSWebView.this.page.getPageControl().getNbBar().setNbTitle(title);
            }
        });
        addJavascriptInterface(this, BRIDGE_NAME);
    }

    /**
     * JavascriptInterface methods run on a WebView background thread, not the UI thread, hence the
     * post to main.
     */
    @JavascriptInterface
    public void callNative(final String module, final String method, final String params, final String callbackId) {
        main.post(new Runnable() {
            @Override
            public void run() {
                dispatch(module, method, params, new Callback(EJSWebView.this, callbackId));
            }
        });
    }

    private void dispatch(String module, String method, String params, Callback callback) {
        Class<? extends IBridgeImpl> bridge = JSBridge.get(module);
        if (bridge == null) {
            callback.applyFail("Unknown module: " + module);
            return;
        }
        Method target;
        JSONObject param;
        try {
            // getMethod finds only public methods, inherited ones included, with exactly this
            // parameter list. For example, module "m" and method "f" need a public static
            // f(EJSPage, EJSWebView, JSONObject, Callback) on the registered class. The method
            // must be static, because invoke below passes null as the target.
            target = bridge.getMethod(method, EJSPage.class, EJSWebView.class, JSONObject.class, Callback.class);
        } catch (NoSuchMethodException e) {
            callback.applyFail("Unknown method: " + module + "." + method);
            return;
        }
        try {
            // Null or empty params become an empty object, so a target never gets a null
            // JSONObject.
            param = params == null || params.isEmpty() ? new JSONObject() : new JSONObject(params);
        } catch (JSONException e) {
            callback.applyFail("Bad params: " + params);
            return;
        }
        try {
            target.invoke(null, page, this, param, callback);
        } catch (Exception e) {
            // An InvocationTargetException wraps what the target threw, so its cause is reported.
            // Exceptions without a cause are reported as they are; either way the message is the
            // exception's toString.
            callback.applyFail(String.valueOf(e.getCause() != null ? e.getCause() : e));
        }
    }
}
