/*
 * Parses the JSON stored under KEY_MODULES with Gson on every call, with no caching. It returns
 * either the menus in stored order or the modules filtered by type. A parse exception is printed
 * and swallowed, and a null result or a null list falls back to a fresh empty one.
 */
package com.quaralia.app.data;

import com.quaralia.app.bean.MenuBean;
import com.quaralia.app.bean.ModuleBean;
import com.quaralia.core.config.ConfigStore;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the platform's module list stored under ejs_key_modules: {"menus": [...], "modules":
 * [...]}. Nothing stored gives empty lists.
 */
public class MenuRepository {

    public static final String KEY_MODULES = "ejs_key_modules";

    private static class Stored {
        List<MenuBean> menus = new ArrayList<>();
        List<ModuleBean> modules = new ArrayList<>();
    }

    private static Stored read() {
        Stored stored = null;
        try {
            stored = new Gson().fromJson(ConfigStore.get(KEY_MODULES), Stored.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gson gives null for null or empty input, so this fallback keeps callers from ever
        // getting a null Stored.
        return stored == null ? new Stored() : stored;
    }

    /**
     * The bottom-tab menus, in order.
     */
    public static List<MenuBean> getMenus() {
        List<MenuBean> menus = read().menus;
        // An explicit "menus": null in the JSON can leave the field null despite its initializer,
        // hence this check.
        return menus == null ? new ArrayList<MenuBean>() : menus;
    }

    /**
     * The modules of the given type.
     */
    public static List<ModuleBean> getModules(String type) {
        List<ModuleBean> result = new ArrayList<>();
        List<ModuleBean> modules = read().modules;
        if (modules != null) {
            for (ModuleBean module : modules) {
                // Calling equals on the argument means a module whose type is null simply doesn't
                // match. Matching is case-sensitive and keeps the stored order.
                if (type.equals(module.type)) {
                    result.add(module);
                }
            }
        }
        return result;
    }
}
