/*
 * Chooses the web page for a login screen. A bean saved in the instance state wins. Otherwise the
 * "pageUrl" extra is used, with the configured H5 base prepended unless it contains "http". With
 * neither, a data error is shown and the screen finishes.
 */
package com.quaralia.app.project.view;

import android.os.Bundle;

import com.quaralia.app.R;
import com.quaralia.core.config.ConfigStore;
import com.quaralia.ejs.bean.EJSBean;
import com.quaralia.ejs.view.EJSWebLoader;

public class WSSBH5LoginActivity extends EJSWebLoader {

    @Override
    public void initEJSBean(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("bean")) {
            bean = (EJSBean) savedInstanceState.getSerializable("bean");
        } else if (getIntent().hasExtra("pageUrl")) {
            String pageUrl = getIntent().getStringExtra("pageUrl");
            // A relative value such as "login.html" becomes the base plus "login.html". Any value
            // containing "http" anywhere is left as is.
            if (!pageUrl.contains("http")) {
                pageUrl = ConfigStore.get("ejs_h5-enter-url") + pageUrl;
            }
            bean = new EJSBean(pageUrl);
        }
        if (bean == null) {
            toast(getString(R.string.status_data_error));
            finish();
        }
    }

}
