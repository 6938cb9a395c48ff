package com.quaralia.app.widget.modulecard;

import android.content.Context;

import com.quaralia.core.net.DataListener;

/**
 * Fetches the project's module list from the platform.
 */
public class ModuleCardModel {

    private DataListener listener;
    private Context context;

    public void setListener(DataListener listener) {
        this.listener = listener;
    }

    public void setContext(Context context) {
        this.context = context;
    }
    // TODO issue 5
}
