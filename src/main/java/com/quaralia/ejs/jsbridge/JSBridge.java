/*
 * Holds the table of module names to classes that EJSWebView.dispatch reads: register fills it and
 * get reads it.
 */
package com.quaralia.ejs.jsbridge;

import java.util.HashMap;
import java.util.Map;

/**
 * The bridge classes pages may call, by module name.
 */
public class JSBridge {

    /**
     * Registering a name again replaces the earlier class; get answers null for unknown names.
     */
    private static final Map<String, Class<? extends IBridgeImpl>> MODULES = new HashMap<>();

    public static void register(String moduleName, Class<? extends IBridgeImpl> bridge) {
        MODULES.put(moduleName, bridge);
    }

    public static Class<? extends IBridgeImpl> get(String moduleName) {
        return MODULES.get(moduleName);
    }
}
