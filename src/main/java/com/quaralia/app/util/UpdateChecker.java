package com.quaralia.app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.quaralia.app.R;
import com.quaralia.app.bean.UpdateBean;
import com.quaralia.app.project.restapi.AppApi;
import com.quaralia.app.view.ConfigActivity;
import com.quaralia.core.net.NetHelper;
import com.quaralia.core.net.RequestCallback;
import com.quaralia.core.net.SimpleRequest;
import com.quaralia.core.util.common.AppUtil;
import com.quaralia.ui.baseactivity.FrmBaseActivity;
import com.quaralia.ui.baseactivity.control.PageControl;
import com.quaralia.ui.widget.dialog.ConfirmDialog;
import com.google.gson.JsonObject;

/**
 * Asks the platform for the newest version and compares it with the app's.
 */
public class UpdateChecker {

    /**
     * The platform's last answer in this run of the app; a check that does not ignore the cache
     * answers from it.
     */
    private static UpdateBean lastBean;

    private PageControl pageControl;
    private boolean ignoreCache;
    private boolean showProgress;
    private boolean checking;
    private UpdateBean updateBean;

    public UpdateChecker(PageControl pageControl) {
        this.pageControl = pageControl;
    }

    /**
     * Marks the checks as ones the app makes on its own. This checker has no schedule of its own,
     * every check is asked for by its caller, so the check runs the same either way.
     */
    public void setAutoCheck(boolean autoCheck) {
    }

    public void setIgnoreCache(boolean ignoreCache) {
        this.ignoreCache = ignoreCache;
    }

    /**
     * Whether the page's loading view shows while the platform is asked.
     */
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean isChecking() {
        return checking;
    }

    /**
     * Asks the platform for the newest version; callback gets it unless the checker was released.
     */
    public void check(final RequestCallback<UpdateBean> callback) {
        if (!ignoreCache && lastBean != null) {
            updateBean = lastBean;
            callback.onResponse(lastBean);
            return;
        }
        Context context = pageControl.getContext();
        checking = true;
        showProgress(true);
        AppApi api = NetHelper.createApi(ConfigActivity.getPlatformUrl(context), AppApi.class);
        new SimpleRequest(context, api.getNewVersion(NetHelper.toRequestBody(new JsonObject())), new RequestCallback<UpdateBean>() {
            @Override
            public void onResponse(UpdateBean bean) {
                checking = false;
                if (pageControl != null) {
                    showProgress(false);
                    updateBean = bean;
                    lastBean = bean;
                    callback.onResponse(bean);
                }
            }

            @Override
            public void onFailure(int errorCode, @Nullable String msg, @Nullable JsonObject element) {
                checking = false;
                if (pageControl != null) {
                    showProgress(false);
                    callback.onFailure(errorCode, msg, element);
                }
            }
        }).call();
    }

    private void showProgress(boolean show) {
        if (showProgress && pageControl.getActivity() instanceof FrmBaseActivity) {
            FrmBaseActivity activity = (FrmBaseActivity) pageControl.getActivity();
            if (show) {
                activity.showLoading(activity.getString(R.string.about_checkupdate));
            } else {
                activity.hideLoading();
            }
        }
    }

    /**
     * Whether the last answer names a version newer than the app's.
     */
    public boolean hasUpdate() {
        return updateBean != null && pageControl != null
                && compareVersion(updateBean.version, AppUtil.getAppVersion(pageControl.getContext())) > 0;
    }

    /**
     * Shows the last answer: the new version with its notes (confirm opens its download), or that
     * the app is up to date.
     */
    public void showResult() {
        if (pageControl == null) {
            return;
        }
        final Context context = pageControl.getContext();
        if (hasUpdate()) {
            ConfirmDialog.show(context, context.getString(R.string.update_found, updateBean.version), updateBean.notes,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (!TextUtils.isEmpty(updateBean.url)) {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateBean.url)));
                            }
                        }
                    }, null);
        } else {
            ConfirmDialog.show(context, context.getString(R.string.prompt), context.getString(R.string.update_none), true, null);
        }
    }

    /**
     * Lets go of the page; an answer that arrives later is dropped.
     */
    public void release() {
        pageControl = null;
    }

    /**
     * Compares dotted versions part by part as numbers, e.g. "7.10" is newer than "7.9".
     */
    public static int compareVersion(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = part(x, i) - part(y, i);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
