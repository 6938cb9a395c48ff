/*
 * Shows the "my devices" page with the navigation bar hidden. Tapping the computer row opens a
 * chat through a messaging plugin, addressed with the signed-in user's own sequence id and display
 * name.
 */
package com.quaralia.app.view;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.quaralia.app.R;
import com.quaralia.core.net.RequestCallback;
import com.quaralia.core.util.session.AppSession;
import com.quaralia.plugin.manager.PluginManager;
import com.quaralia.ui.baseactivity.BaseFragment;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的设备
 *
 */
public class ChatDeviceFragment extends BaseFragment {

    /**
     * Factory that stores pageStyle -1 in the fragment's arguments before returning it.
     */
    public static ChatDeviceFragment newInstance() {
        ChatDeviceFragment fragment = new ChatDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageStyle", -1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout is set here, and loadPage runs right after it; loadPage only hides the nav
        // bar.
        setLayout(R.layout.wpl_chatdevice_fragment);
        loadPage();
    }

    public void loadPage() {
        pageControl.hideNbBar();
    }

    @OnClick(R.id.rl_computer)
    public void clickComputer() {
        String name = "ccim";
        // Uses the qim plugin when that module is present, otherwise ccim.
        if (AppSession.getInstance().hasModule("qim")) {
            name = "qim";
        }
        Map<String, String> param = new HashMap<>();
        param.put("method", "goChatting");
        // Both values come from the current user's info, so the chat is addressed to the user's
        // own account.
        param.put("sequenceid", AppSession.getInstance().getUserInfo().optString("sequenceid"));
        param.put("name", AppSession.getInstance().getUserInfo().optString("displayname"));
        param.put("usertype", "7");
        PluginManager.getInstance().callPlugin(getContext(), name, "provider", "openNewPage", param, new RequestCallback<JsonObject>() {
            @Override
            public void onResponse(JsonObject object) {
                handleResponse(object);
            }

            public void handleResponse(JsonObject object) {
                return;
            }


            @Override
            public void onFailure(int errorCode, @Nullable String msg, @Nullable JsonObject obj) {
                // The success response is ignored; a failure toasts the plugin's message.
                toast(msg);
            }
        });
    }

    /**
     * 生命周期方法：onDestroy
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the page control reference once the fragment is destroyed.
        if (pageControl != null) {
            pageControl = null;
        }
    }
}
