/*
 * Routes a scanned string by its form. An http or https string becomes the pageurl parameter of
 * the ejs plug-in's openNewPage action. Anything else appears verbatim in a confirm dialog titled
 * with the scan_title string. A plug-in failure surfaces as a toast of its message.
 */
package com.quaralia.app.module;

import android.support.annotation.Nullable;
import android.webkit.URLUtil;

import com.google.gson.JsonObject;
import com.quaralia.app.R;
import com.quaralia.core.net.RequestCallback;
import com.quaralia.plugin.manager.PluginManager;
import com.quaralia.ui.baseactivity.control.PageControl;
import com.quaralia.ui.widget.dialog.ConfirmDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens what a scanned code names: a web address opens as a new page, other text is shown.
 */
public class ModuleOpener {

    private final PageControl pageControl;

    public ModuleOpener(PageControl pageControl) {
        this.pageControl = pageControl;
    }

    public void open(String code) {
        if (URLUtil.isNetworkUrl(code)) {
            Map<String, String> params = new HashMap<>();
            params.put("pageurl", code);
            PluginManager.getInstance().callPlugin(pageControl.getActivity(), "ejs.provider.openNewPage", params, new RequestCallback<JsonObject>() {
                @Override
                public void onResponse(JsonObject response) {
                }

                @Override
                public void onFailure(int errorCode, @Nullable String errorMsg, @Nullable JsonObject errorData) {
                    // errorMsg may be null; it is handed to toast unchanged.
                    pageControl.toast(errorMsg);
                }
            });
        } else {
            ConfirmDialog.show(pageControl.getActivity(), pageControl.getActivity().getString(R.string.scan_title), code, true, null);
        }
    }
}
