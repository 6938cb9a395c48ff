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
     * Whether the display has a cutout (a notch) where the activity's window lies.
     */
    public static boolean hasNotchScreen(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !(context instanceof Activity)) {
            return false;
        }
        WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
