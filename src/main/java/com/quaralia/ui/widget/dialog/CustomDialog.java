/*
 * Collects an icon, title, message, positive button and cancel flag in a Builder. create() copies
 * them onto a new CustomDialog but does not show it, so the caller must call show(). Each create()
 * call makes a separate dialog from the builder's current values.
 */
package com.quaralia.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A dialog with an icon, a title, a message and a confirm button.
 */
public class CustomDialog extends AlertDialog {

    protected CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults to true, so a dialog built without setCancelable can be closed with back.
         */
        private boolean cancelable = true;
        /**
         * Stays 0 unless setIcon is called. setIcon(0) on an AlertDialog shows no icon.
         */
        private int iconId;
        private String title;
        private String message;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setIcon(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            dialog.setIcon(iconId);
            dialog.setTitle(title);
            dialog.setMessage(message);
            // The button text and listener are applied as given, including when setPositiveButton
            // was never called and both are null.
            dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
