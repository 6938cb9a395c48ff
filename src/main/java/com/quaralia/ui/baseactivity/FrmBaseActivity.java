/*
 * Base screen that creates a PageControl in onCreate and gives each screen a layout helper that
 * stacks the nav bar over its own layout, plus nav bar click handling, toasts and one reusable
 * loading dialog. Subclasses must call super.onCreate before setLayout or getNbViewHolder, which
 * use pageControl. The loading dialog is dismissed in onDestroy.
 */
package com.quaralia.ui.baseactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.quaralia.app.R;
import com.quaralia.ui.baseactivity.control.NbBar;
import com.quaralia.ui.baseactivity.control.NbViewHolder;
import com.quaralia.ui.baseactivity.control.PageControl;

/**
 * Base of the app's screens: a nav bar above the screen's layout, toasts and a loading view.
 */
public class FrmBaseActivity extends AppCompatActivity implements NbBar.Listener {

    protected PageControl pageControl;
    private Dialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageControl = new PageControl(this, this, this);
        // Runs after pageControl exists, so an override may already use it.
        setScreenShotEnable();
    }

    /**
     * Screens that show secrets override this to block screenshots; others allow them.
     */
    public void setScreenShotEnable() {
    }

    /**
     * Whether a swipe may close the screen; this app draws no swipe-back, so it is a screen's
     * declaration only.
     */
    protected boolean enableSlidClose() {
        return true;
    }

    /**
     * Shows the layout under the nav bar and binds the screen's views.
     */
    public void setLayout(int layoutId) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(pageControl.getNbBar().getRootView());
        View content = LayoutInflater.from(this).inflate(layoutId, root, false);
        // Height 0 with weight 1 makes the screen's layout fill the space under the nav bar.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Must follow setContentView, because binding looks the views up in the activity's
        // content.
        ButterKnife.bind(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // pageControl is null until onCreate creates it, so an earlier call only sets the window
        // title.
        if (pageControl != null) {
            pageControl.getNbBar().setNbTitle(title);
        }
    }

    public NbViewHolder getNbViewHolder() {
        // Throws NullPointerException if called before onCreate has created pageControl.
        return pageControl.getNbBar().getNbViewHolder();
    }

    @Override
    public void onNbLeft(View v) {
        finish();
    }

    @Override
    public void onNbRight(View v, int index) {
    }

    /**
     * Returns the activity itself, mirroring the Fragment accessor of the same name, as
     * getActivity below does too.
     */
    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        showLoading("");
    }

    public void showLoading(String message) {
        // The dialog is built once and reused; later calls only change its text and show it if it
        // is hidden. Because it is not cancelable, the back key does not close it, and only
        // hideLoading does.
        if (loading == null) {
            loading = new Dialog(this);
            loading.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            loading.setContentView(R.layout.frm_loading);
            loading.setCancelable(false);
        }
        ((TextView) loading.findViewById(R.id.loading_text)).setText(message);
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
        hideLoading();
        super.onDestroy();
    }
}
