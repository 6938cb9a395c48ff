/*
 * Keeps the name-to-action map of one plug-in; subclasses fill it by overriding registerActions,
 * which the constructor calls.
 */
package com.quaralia.plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * A plug-in's provider: the actions it answers, by name.
 */
public class PluginProvider {

    private final Map<String, BasePlugin> actions = new HashMap<>();

    public PluginProvider() {
        // This runs inside the base constructor, so a subclass's own fields are not yet
        // initialized here, while this class's actions map already is.
        registerActions();
    }

    protected void registerActions() {
    }

    public void registerAction(String name, BasePlugin action) {
        // A second action under the same name replaces the first.
        actions.put(name, action);
    }

    public BasePlugin getAction(String name) {
        return actions.get(name);
    }
}
