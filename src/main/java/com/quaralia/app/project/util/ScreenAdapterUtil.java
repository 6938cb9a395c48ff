/*
 * Reports a display cutout only for an Activity context on Android 9 or later. On 10 and above it
 * reads the cutout from the display; on 9 it reads it from the decor view's root insets.
 */
package com.quaralia.app.project.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.WindowInsets;

/**
 * Facts about the screen's shape.
 */
public class ScreenAdapterUtil {

    /**
     * Whether the activity's display has a cutout (a notch).
     */
    public static boolean hasNotchScreen(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !(context instanceof Activity)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ((Activity) context).getWindowManager().getDefaultDisplay().getCutout() != null;
        }
        // getRootWindowInsets is null before the decor view is attached, so on Android 9 an early
        // call reports no notch.
        WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
