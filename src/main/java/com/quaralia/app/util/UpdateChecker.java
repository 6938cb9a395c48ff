package com.quaralia.app.util;

import com.quaralia.app.bean.UpdateBean;
import com.quaralia.core.net.RequestCallback;
import com.quaralia.ui.baseactivity.control.PageControl;

/**
 * Asks the platform for the newest version and compares it with the app's.
 */
public class UpdateChecker {

    public UpdateChecker(PageControl pageControl) {
    }

    public void setAutoCheck(boolean autoCheck) {
    }

    public void setIgnoreCache(boolean ignoreCache) {
    }

    public void setShowProgress(boolean showProgress) {
    }

    public boolean isChecking() {
        return false;
    }

    public void check(RequestCallback<UpdateBean> callback) {
        // TODO issue 6
    }

    public boolean hasUpdate() {
        return false;
    }

    public void showResult() {
    }

    public void release() {
    }
}
