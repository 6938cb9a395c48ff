/*
 * Short-duration toasts. The two methods behave the same: showToast forwards to showMessage.
 */
package com.quaralia.ui.widget.dialog;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages to the user.
 */
public class DialogUtil {

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        showMessage(context, message);
    }
}
