package com.quaralia.app.view;

import android.content.Context;

import com.quaralia.ui.baseactivity.FrmBaseActivity;

public class DownloadActivity extends FrmBaseActivity {

    public static void go(Context context, String url, String fileName, String type, boolean redownload, boolean autoopen, boolean autostart) {
        // TODO issue 7
    }
}
