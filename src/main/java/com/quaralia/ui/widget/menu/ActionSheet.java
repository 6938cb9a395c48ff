/*
 * Shows the given strings as centred rows in a bottom-anchored, full-width dialog with a cancel
 * row last. The dialog is built on the first show() and reused; setItems drops it so the next
 * show() rebuilds it. A tapped row dismisses the dialog and then reports its index; cancel only
 * dismisses.
 */
package com.quaralia.ui.widget.menu;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaralia.app.R;

/**
 * A list of choices at the bottom of the screen, with a cancel item below them.
 */
public class ActionSheet {

    public interface OnItemClickListener {
        void onItemClick(int index, View v);
    }

    private final Activity activity;
    /**
     * Starts empty, so show() before setItems gives a sheet with only the cancel row.
     */
    private String[] items = new String[0];
    private OnItemClickListener listener;
    private Dialog dialog;

    public ActionSheet(Activity activity) {
        this.activity = activity;
    }

    public void setItems(String... items) {
        this.items = items;
        // Drops the built dialog so the new items appear on the next show().
        dialog = null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout list = new LinearLayout(activity);
            list.setOrientation(LinearLayout.VERTICAL);
            // Rows are added in array order, so the index reported for a row is its position in
            // items.
            for (int i = 0; i < items.length; i++) {
                final int index = i;
                list.addView(item(items[i], new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The listener is read at tap time, so one set after the dialog was built
                        // still receives clicks. With no listener, a tap only dismisses.
                        if (listener != null) {
                            listener.onItemClick(index, v);
                        }
                    }
                }));
            }
            // The cancel row reports nothing to the listener.
            list.addView(item(activity.getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            }));
            dialog.setContentView(list);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView item(String text, View.OnClickListener onClick) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        // Turns 14 dp into pixels. At xhdpi (density 2.0) that is 28 px on every side.
        int padding = (int) (14 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(onClick);
        return view;
    }
}
