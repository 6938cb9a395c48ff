package com.quaralia.core.util.reflect;

import com.quaralia.core.application.FrmApplication;

/**
 * Finds the app's resources by name.
 */
public class ResManager {

    /**
     * The id of the string resource with that name, or 0 when there is none.
     */
    public static int getStringInt(String name) {
        FrmApplication app = FrmApplication.getInstance();
        return app.getResources().getIdentifier(name, "string", app.getPackageName());
    }
}
