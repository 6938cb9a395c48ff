/*
 * Wraps a platform PopupMenu anchored to a view. Each title becomes an item whose id and order are
 * its array index, and a click reports that index to the PopMenuListener.
 */
package com.quaralia.ui.widget.menu;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

/**
 * A drop-down menu of titles (and icon resources, when given) below an anchor view.
 */
public class PopMenu {

    private final PopupMenu popupMenu;

    public PopMenu(Activity activity, View anchor, String[] titles, Object[] icons, final PopMenuListener listener) {
        popupMenu = new PopupMenu(activity, anchor);
        for (int i = 0; i < titles.length; i++) {
            // The item id is the index i, which is what the listener receives.
            MenuItem item = popupMenu.getMenu().add(0, i, i, titles[i]);
            // The icons array may be null, shorter than titles, or hold non-Integer entries; such
            // items get no icon. Integer entries are used as drawable resource ids.
            if (icons != null && i < icons.length && icons[i] instanceof Integer) {
                item.setIcon((Integer) icons[i]);
            }
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (listener != null) {
                    listener.onClick(item.getItemId());
                }
                // The click counts as handled even when there is no listener.
                return true;
            }
        });
    }

    public void show() {
        popupMenu.show();
    }
}
