package com.quaralia.ui.baseactivity.control;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * What a page (an activity or a fragment) offers the code that works on it: its nav bar, its
 * context and activity, and the object that hosts it.
 */
public class PageControl {

    private final Activity activity;
    private final Object host;
    private final NbBar nbBar;

    /**
     * host is the activity or fragment that owns the page; activity results go back to it.
     */
    public PageControl(Activity activity, Object host, NbBar.Listener listener) {
        this.activity = activity;
        this.host = host;
        this.nbBar = new NbBar(activity, listener);
    }

    public NbBar getNbBar() {
        return nbBar;
    }

    public Context getContext() {
        return activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public Object getHostContext() {
        return host;
    }

    public void hideNbBar() {
        nbBar.hideNbBar();
    }

    public void toast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
