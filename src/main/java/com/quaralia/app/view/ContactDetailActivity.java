package com.quaralia.app.view;

import android.content.Context;

import com.quaralia.ui.baseactivity.FrmBaseActivity;

public class ContactDetailActivity extends FrmBaseActivity {

    public static void go(Context context, String userguid, String sequenceid) {
        // TODO issue 7
    }
}
