/*
 * Sends the result of one native bridge call back into the page by running EJSBridge.onCallback in
 * the web view with the quoted callback id and a JSON answer. Both public methods build the answer
 * object and hand it to the private apply, so success and failure share one delivery path.
 */
package com.quaralia.ejs.jsbridge;

import com.quaralia.ejs.view.webview.EJSWebView;

import org.json.JSONObject;

/**
 * Answers one bridge call: the page's callback with that id gets {code: 1, result} or
 * {code: 0, msg}.
 */
public class Callback {

    private final EJSWebView webView;
    private final String callbackId;

    public Callback(EJSWebView webView, String callbackId) {
        this.webView = webView;
        this.callbackId = callbackId;
    }

    public void applySuccess() {
        // An empty object is sent as the result, so the page sees code 1 with result {} and not a
        // missing result.
        applySuccess(new JSONObject());
    }

    public void applySuccess(JSONObject result) {
        JSONObject answer = new JSONObject();
        // If a put fails, the stack trace is printed and the answer is still sent, without the
        // field that failed.
        try {
            answer.put("code", 1);
            answer.put("result", result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        apply(answer);
    }

    public void applyFail(String msg) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("code", 0);
            answer.put("msg", msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        apply(answer);
    }

    private void apply(JSONObject answer) {
        // JSONObject.quote turns the id into an escaped JS string literal, so quotes in an id
        // cannot break the script, and the answer's toString is valid JS object syntax. The null
        // ValueCallback drops whatever onCallback returns. Like any WebView call, this must run on
        // the UI thread.
        webView.evaluateJavascript("javascript:EJSBridge.onCallback(" + JSONObject.quote(callbackId) + ","
                + answer.toString() + ");", null);
    }
}
