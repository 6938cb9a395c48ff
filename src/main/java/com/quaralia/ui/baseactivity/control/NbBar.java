/*
 * Inflates frm_nb_bar at the nb_height dimension, gathers its views in an NbViewHolder, wires the
 * back item and each right-hand slot to the Listener, and applies the current theme. Pages reach
 * the bar's views through getNbViewHolder. Title and visibility changes act directly on those
 * views.
 */
package com.quaralia.ui.baseactivity.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaralia.app.R;

/**
 * The title bar above a page: a back item on the left, the title, and right-hand items. Clicks go
 * to the page's Listener. hide/hideNbBar, show/showNbBar and setTitle/setNbTitle are the same.
 */
public class NbBar {

    public interface Listener {
        void onNbLeft(View v);

        void onNbRight(View v, int index);
    }

    private final View rootView;
    private final NbViewHolder holder = new NbViewHolder();

    public NbBar(Context context, final Listener listener) {
        // Inflating with a null parent loses the layout's own root params, so the next line sets
        // them: full width and nb_height tall.
        rootView = LayoutInflater.from(context).inflate(R.layout.frm_nb_bar, null);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.nb_height)));
        holder.titleTv = rootView.findViewById(R.id.nb_title);
        holder.nbLeft = rootView.findViewById(R.id.nb_left);
        // There is one right-hand slot: a text view and an icon at index 0. rightTexts is the same
        // array object as nbRight, so a change through one shows in the other.
        holder.nbRight = new TextView[]{rootView.findViewById(R.id.nb_right_text)};
        holder.rightTexts = holder.nbRight;
        holder.rightIcons = new ImageView[]{rootView.findViewById(R.id.nb_right_icon)};
        holder.menuAnchor = rootView.findViewById(R.id.nb_menu_anchor);
        holder.nbLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNbLeft(v);
            }
        });
        // The loop runs over nbRight's length and indexes rightIcons with the same i, so both
        // arrays must be the same length. The text and the icon of a slot share one listener and
        // report the same index, which here is always 0.
        for (int i = 0; i < holder.nbRight.length; i++) {
            // A final copy, so each anonymous listener keeps its own slot number.
            final int index = i;
            View.OnClickListener right = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onNbRight(v, index);
                }
            };
            holder.nbRight[i].setOnClickListener(right);
            holder.rightIcons[i].setOnClickListener(right);
        }
        applyTheme(context);
    }

    private void applyTheme(Context context) {
        // Without a theme the default back image is used and the colors stay as the layout defines
        // them.
        ThemeBean theme = ThemeManager.getInstance().getTheme();
        int backImage = R.mipmap.frm_nav_back;
        if (theme != null) {
            // topbarBackground is used as a color value, while the text colors are resource ids
            // resolved through getColor. Only the first right-hand text is recolored.
            rootView.setBackgroundColor(theme.topbarBackground);
            holder.titleTv.setTextColor(context.getResources().getColor(theme.topbarTitleTextColor));
            holder.nbLeft.setTextColor(context.getResources().getColor(theme.topbarButtonTextColor));
            holder.nbRight[0].setTextColor(context.getResources().getColor(theme.topbarButtonTextColor));
            backImage = theme.topbarBackImage;
        }
        Drawable back = context.getResources().getDrawable(backImage);
        // The back image is drawn at half its intrinsic size, so a 48×48 image shows as 24×24.
        // setCompoundDrawables uses these bounds as they are set.
        back.setBounds(0, 0, back.getIntrinsicWidth() / 2, back.getIntrinsicHeight() / 2);
        holder.nbLeft.setCompoundDrawables(back, null, null, null);
    }

    public View getRootView() {
        return rootView;
    }

    public NbViewHolder getNbViewHolder() {
        return holder;
    }

    public void setNbTitle(CharSequence title) {
        holder.titleTv.setText(title);
    }

    public void setTitle(CharSequence title) {
        setNbTitle(title);
    }

    public void hideNbBar() {
        // GONE rather than INVISIBLE, so the bar takes no space and the content moves up.
        rootView.setVisibility(View.GONE);
    }

    public void hide() {
        hideNbBar();
    }

    public void showNbBar() {
        rootView.setVisibility(View.VISIBLE);
    }

    public void show() {
        showNbBar();
    }

    /**
     * Empties the bar: no title, no back item, no right items.
     */
    public void clearNbBar() {
        holder.titleTv.setText("");
        // Items are hidden, not removed. showNbBar only changes the bar's root view, so each item
        // needs its own setVisibility(VISIBLE) to come back.
        holder.nbLeft.setVisibility(View.GONE);
        for (int i = 0; i < holder.nbRight.length; i++) {
            holder.nbRight[i].setVisibility(View.GONE);
            holder.rightIcons[i].setVisibility(View.GONE);
        }
    }
}
