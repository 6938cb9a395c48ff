package com.quaralia.ejs.jsbridge;

/**
 * Marks a class whose public static methods (EJSPage, EJSWebView, JSONObject, Callback) pages may
 * call through the JS bridge, under the class's static RegisterName.
 */
public interface IBridgeImpl {
}
