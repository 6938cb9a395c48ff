/*
 * Routes a navigation request, described by a string parameter map, to a screen chosen by its
 * "method" entry, with a case-insensitive match. The first overload opens a file download, a
 * contact detail page or a file list, and then calls the callback with null. For file or person
 * selection it needs an Activity context and passes a request code, and this method does not call
 * the callback for those. An unknown method, or a missing required value, goes to dataError. The
 * second overload handles only person selection when the container is a Fragment.
 */
package com.quaralia.app.plugin;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.text.TextUtils;

import com.quaralia.app.view.ContactDetailActivity;
import com.quaralia.app.view.DownloadActivity;
import com.quaralia.app.view.FileManageActivity;
import com.quaralia.app.widget.chooseperson.ChoosePersonActivity;
import com.quaralia.core.net.RequestCallback;
import com.quaralia.core.util.common.ParseUtil;
import com.quaralia.plugin.BasePlugin;
import com.google.gson.JsonObject;

import java.util.Map;

public class AppNavigationPlugin extends BasePlugin {
    @Override
    public void invoke(Context context, Map<String, String> params, RequestCallback<JsonObject> callback) {
        // Stops at once when checkNotNull rejects the map, so every params.get below runs on a
        // non-null map.
        if (!checkNotNull(params, callback)) {
            return;
        }
        String method = params.get("method");
        String userguid = params.get("userguid");
        String sequenceid = params.get("sequenceid");
        String url = params.get("url");
        String fileName = params.get("filename");
        String type = params.get("type");
        String redownload = params.get("redownload");
        String autoopen = params.get("autoopen");
        String autostart = params.get("autostart");
        String requestcode = params.get("requestcode");

        String issingle = params.get("issingle");
        String selectedusers = params.get("selectedusers");
        String unableselectusers = params.get("unableselectusers");

        String filePath = params.get("path");
        String fileTitle = params.get("title");

        String isgroupenable = params.get("isgroupenable");

        String maxChooseCount = params.get("maxchoosecount");


        // A null or unmatched method fails every equalsIgnoreCase test and reaches the final
        // dataError.
        if ("goDownloadFile".equalsIgnoreCase(method)) {
            if (!checkNotNull(url, callback)) {
                return;
            }
            // Each flag is true only for the exact string "1". Any other value, including null or
            // "true", gives false.
            DownloadActivity.go(context, url, fileName, type, "1".equals(redownload), "1".equals(autoopen), "1".equals(autostart));
            if (callback != null) {
                callback.onResponse(null);
            }
        } else if ("goContactDetail".equalsIgnoreCase(method)) {
            // Either identifier is enough, and the other may be null. Only when both are absent is
            // the request refused.
            if (userguid == null && sequenceid == null) {
                dataError(callback);
                return;
            }
            ContactDetailActivity.go(context, userguid, sequenceid);
            if (callback != null) {
                callback.onResponse(null);
            }
        } else if ("goShowDownloadFile".equalsIgnoreCase(method)) {
            FileManageActivity.go(context, filePath, fileTitle);
            if (callback != null) {
                callback.onResponse(null);
            }
        } else if ("goSelectDownloadFile".equalsIgnoreCase(method) && context instanceof Activity) {
            // The request code text is parsed by ParseUtil.parseInt, with 0 passed as its second
            // argument.
            FileManageActivity.go((Activity) context, ParseUtil.parseInt(requestcode, 0));
        } else if ("goSelectPerson".equalsIgnoreCase(method) && context instanceof Activity) {
            // The two boolean options use TextUtils.equals, so a null value gives false without
            // throwing. maxChooseCount is passed on as raw text.
            ChoosePersonActivity.go((Activity) context, TextUtils.equals("1", issingle), TextUtils.equals("1", isgroupenable), maxChooseCount, selectedusers, unableselectusers, ParseUtil.parseInt(requestcode, 0));
        } else {
            dataError(callback);
        }

    }

    /**
     * Container-aware variant: person selection starts from the given Fragment rather than from
     * the Context, and every other case is answered with dataError.
     */
    @Override
    public void invoke(Context context, Map<String, String> params, Object mContainer, RequestCallback<JsonObject> callback) {
        if (!checkNotNull(params, callback)) {
            return;
        }
        String method = params.get("method");
        String issingle = params.get("issingle");
        String selectedusers = params.get("selectedusers");
        String unableselectusers = params.get("unableselectusers");

        String requestcode = params.get("requestcode");
        String isgroupenable = params.get("isgroupenable");
        String maxChooseCount = params.get("maxchoosecount");
        // A container that is not a Fragment, such as an Activity or null, fails the match and
        // gets dataError.
        if ("goSelectPerson".equalsIgnoreCase(method) && mContainer instanceof Fragment) {
            ChoosePersonActivity.go((Fragment) mContainer, TextUtils.equals("1", issingle), TextUtils.equals("1", isgroupenable), maxChooseCount, selectedusers, unableselectusers, ParseUtil.parseInt(requestcode, 0));
        } else {
            dataError(callback);
        }
    }
}
