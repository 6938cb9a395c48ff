package com.quaralia.ui.baseactivity.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The nav bar's views. nbRight and rightTexts are the same right-hand text views.
 */
public class NbViewHolder {
    public TextView titleTv;
    public TextView nbLeft;
    public TextView[] nbRight;
    public TextView[] rightTexts;
    public ImageView[] rightIcons;
    public View menuAnchor;
}
