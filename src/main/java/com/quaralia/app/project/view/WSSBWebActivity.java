package com.quaralia.app.project.view;

import android.webkit.WebView;

import com.quaralia.ui.baseactivity.FrmBaseActivity;

/**
 * Shows the "url" extra under the "title" extra.
 */
public class WSSBWebActivity extends FrmBaseActivity {

    WebView webView;
    // TODO issue 6
}
