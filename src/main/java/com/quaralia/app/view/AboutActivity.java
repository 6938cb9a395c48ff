/*
 * Shows the about screen: the version number, a provision text whose placeholders are filled from
 * string resources, and an update badge. On creation it runs a silent update check. Tapping the
 * update row repeats the check with progress and a result popup, using the same lazily created
 * UpdateChecker. Other rows open the privacy page in WSSBWebActivity or the update-log page
 * through a plugin, and ten quick taps on the icon open ConfigActivity. onDestroy clears the debug
 * handler, releases the checker and drops pageControl.
 */
package com.quaralia.app.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaralia.app.R;
import com.quaralia.app.bean.UpdateBean;
import com.quaralia.app.util.AppConstants;
import com.quaralia.app.util.UpdateChecker;
import com.quaralia.app.project.view.WSSBWebActivity;
import com.quaralia.core.config.ConfigStore;
import com.quaralia.core.net.RequestCallback;
import com.quaralia.core.util.session.AppSession;
import com.quaralia.core.util.reflect.ResManager;
import com.quaralia.plugin.manager.PluginManager;
import com.quaralia.ui.baseactivity.FrmBaseActivity;
import com.quaralia.ui.widget.BadgeView;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 关于界面
 *
 */
public class AboutActivity extends FrmBaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_tips)
    BadgeView tvBadge;
    private UpdateChecker updateChecker;
    @BindView(R.id.tv_noupdate)
    TextView tvNoupdate;
    @BindView(R.id.tv_provision)
    TextView tvProvision;

    /**
     * Counts icon taps; debugHandler resets it to 0 one second after the last tap.
     */
    private int debugTapCount = 0;

    /**
     * Any message resets the tap counter; showDebug posts message 0 with a one-second delay.
     */
    private Handler debugHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            debugTapCount = 0;
        }
    };
    @BindView(R.id.rl_updateLogs)
    RelativeLayout rlUpdateLogs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.wpl_about_activity);
        setTitle(getString(R.string.about_title));
        /** 只有当版本大于等于7.2时才显示更新日志**/
        if (UpdateChecker.compareVersion(AppSession.getInstance().getVersionName(), "7.2") >= 0) {
            rlUpdateLogs.setVisibility(View.VISIBLE);
        }
        /** 显示版本号**/
        String realversion = AppSession.getInstance().getVersionName();
        tvVersion.setText("V" + realversion);

        tvProvision.setText(getProvisionText());
        tvBadge.hide();
        // A silent check shows no loading dialog and no result popup; only the badge or the "no
        // update" label changes.
        fetchUpdate(true);
    }

    @OnClick(R.id.rl_update)
    public void checkUpdate() {
        fetchUpdate(false);
    }

    @OnClick(R.id.rl_xieyi)
    public void goYsxy() {
        String url;
        // Uses the same rule as the privacy dialog: the configured secret_url if it is non-empty,
        // else the bundled asset page.
        if (!ConfigStore.get("secret_url").equals("")) {
            url = ConfigStore.get("secret_url");
        } else {
            url = "file:///android_asset/secret.html";
        }
        Intent intent = new Intent(this, WSSBWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "隐私协议");
        startActivity(intent);
    }

    @OnClick(R.id.iv_icon)
    public void showDebug() {
        // Each tap cancels the pending reset and schedules a new one, so taps must come less than
        // a second apart. The check runs before the increment, so the tenth tap (count 9) opens
        // ConfigActivity. Later taps push the count past 9 and open nothing until the reset.
        debugHandler.removeMessages(0);
        debugHandler.sendEmptyMessageDelayed(0, 1000);
        if (debugTapCount == 9) {
            ConfigActivity.go(getContext());
        }
        debugTapCount++;
    }

    @OnClick(R.id.rl_updateLogs)
    public void goShowUpdateLogs() {

        Map<String, String> param = new HashMap<String, String>();
        String platformUrl = pageControl.getContext().getString(R.string.platform_url);
        // Keeps the platform URL up to and including "EMP7", then appends the update-log path to
        // it.
        String Domain = platformUrl.substring(0, platformUrl.indexOf("EMP7") + 4);
        param.put("pageurl", Domain + AppConstants.UPDATE_LOGS_PATH);
        // The plugin's success response is ignored; a failure toasts its message only while
        // pageControl is still set.
        PluginManager.getInstance().callPlugin(pageControl.getContext(), "ejs.provider.openNewPage", param, new RequestCallback() {

            @Override
            public void onResponse(Object object) {
                handleResponse((JsonObject) object);
            }

            public void handleResponse(JsonObject jsonObject) {
                return;
            }

            @Override
            public void onFailure(int errorCode, @Nullable String msg, @Nullable JsonObject element) {
                if (pageControl != null) {
                    pageControl.toast(msg);
                }
            }

        });
    }


    /**
     * Replaces each %name% pair in about_provision with the string resource called name, or with
     * nothing when no such resource exists. For example, "A%x%B" with no resource x gives "AB".
     * The scan restarts from the beginning after each replacement, a lone % stays in place, and
     * any exception returns the text as replaced so far.
     */
    private String getProvisionText() {
        String rawText = getString(R.string.about_provision);
        if (TextUtils.isEmpty(rawText)) {
            return "";
        }
        StringBuilder txt = new StringBuilder(rawText);
        try {
            int startIndex = txt.indexOf("%");
            int endIndex = txt.indexOf("%", startIndex + 1);
            while (startIndex > -1 && endIndex > startIndex) {
                String field = txt.substring(startIndex + 1, endIndex);
                int resId = ResManager.getStringInt(field);
                String value = "";
                if (resId != 0) {
                    value = getString(resId);
                }
                txt.replace(startIndex, endIndex + 1, value);
                startIndex = txt.indexOf("%");
                endIndex = txt.indexOf("%", startIndex + 1);
            }
        } catch (Exception e) {
        }
        return txt.toString();
    }

    private void fetchUpdate(final boolean silent) {
        // The checker is created once, set to auto-check with the cache ignored, and reused by
        // later calls.
        if (pageControl != null && updateChecker == null) {
            updateChecker = new UpdateChecker(pageControl);
            updateChecker.setAutoCheck(true);
            updateChecker.setIgnoreCache(true);
        }
        // Progress is shown only for a check the user started.
        updateChecker.setShowProgress(!silent);
        // A call made while a check is running is dropped, so repeated taps never start a second
        // request.
        if (!updateChecker.isChecking()) {
            if (!silent) {
                showLoading(getString(R.string.about_checkupdate));
            }
            updateChecker.check(new RequestCallback<UpdateBean>() {
                @Override
                public void onResponse(UpdateBean updateBean) {
                    handleResponse(updateBean);
                }

                public void handleResponse(UpdateBean updateBean) {
                    hideLoading();
                    if (updateChecker.hasUpdate()) {
                        tvBadge.setVisibility(View.VISIBLE);
                        tvNoupdate.setVisibility(View.GONE);
                    } else {
                        tvBadge.setVisibility(View.GONE);
                        tvNoupdate.setVisibility(View.VISIBLE);
                    }
                    // The result popup appears only for checks the user started.
                    if (!silent) {
                        updateChecker.showResult();
                    }
                }

                @Override
                public void onFailure(int errorCode, @Nullable String msg, @Nullable JsonObject element) {
                    if (pageControl != null) {
                        hideLoading();
                        pageControl.toast(msg);
                    }
                }

            });
        }
    }

    /**
     * 生命周期方法：onDestroy
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops a queued counter reset from running after destruction.
        if (debugHandler != null) {
            debugHandler.removeCallbacksAndMessages(null);
            debugHandler = null;
        }
        if (updateChecker != null) {
            updateChecker.release();
            updateChecker = null;
        }
        if (pageControl != null) {
            pageControl = null;
        }
    }

    public static void go(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

}
