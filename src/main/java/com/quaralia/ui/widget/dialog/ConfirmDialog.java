/*
 * Builds and shows a framework AlertDialog in one call and returns it, so the caller can dismiss
 * it later. The button labels come from string resources.
 */
package com.quaralia.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.quaralia.app.R;

/**
 * A titled message with a confirm button.
 */
public class ConfirmDialog {

    /**
     * Confirm only; cancelable says whether back or an outside touch closes it.
     */
    public static AlertDialog show(Context context, String title, String message, boolean cancelable,
                                   DialogInterface.OnClickListener onConfirm) {
        // The dialog is shown before it is returned. A null onConfirm still lets the button close
        // the dialog, because AlertDialog dismisses it after any button press.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(context.getString(R.string.confirm), onConfirm).create();
        dialog.show();
        return dialog;
    }

    /**
     * Confirm and cancel.
     */
    public static AlertDialog show(Context context, String title, String message,
                                   DialogInterface.OnClickListener onConfirm, DialogInterface.OnClickListener onCancel) {
        // No setCancelable call here, so the builder's default applies: back and outside touches
        // can close this dialog.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(context.getString(R.string.confirm), onConfirm)
                .setNegativeButton(context.getString(R.string.cancel), onCancel).create();
        dialog.show();
        return dialog;
    }
}
