package com.quaralia.app.util;

/**
 * The app's fixed values.
 */
public class AppConstants {

    /**
     * The update-log page, under the platform's domain.
     */
    public static final String UPDATE_LOGS_PATH = "/frame/pages/updatelogs/updatelogs.html";
}
