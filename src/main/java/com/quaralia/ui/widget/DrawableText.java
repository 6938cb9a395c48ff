package com.quaralia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text button that may carry a drawable beside its text.
 */
public class DrawableText extends TextView {

    public DrawableText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
