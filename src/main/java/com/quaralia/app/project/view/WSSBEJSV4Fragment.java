/*
 * Web-page fragment whose native navigation bar is adjusted to match the page URL.
 * onActivityCreated rebuilds and shows the bar for every page except the personal center, which
 * newInstance also tags with pageStyle -1. It hides the bar again for flagship store pages. On the
 * home page it adds a search box and a right icon. There, submitting a search opens a result page
 * through a plugin call, and the right button opens a menu whose one entry starts scanning. A
 * returned scan code is handed to a ModuleOpener created on first use. The search box is cleared
 * on each resume.
 */
package com.quaralia.app.project.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaralia.app.R;
import com.quaralia.app.module.ModuleOpener;
import com.quaralia.core.config.ConfigStore;
import com.quaralia.core.net.RequestCallback;
import com.quaralia.core.util.device.DensityUtil;
import com.quaralia.ejs.bean.EJSBean;
import com.quaralia.ejs.view.EJSFragment;
import com.quaralia.plugin.manager.PluginManager;
import com.quaralia.ui.component.scan.ScanCaptureActivity;
import com.quaralia.ui.widget.menu.PopMenuListener;
import com.quaralia.ui.widget.menu.PopMenu;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WSSBEJSV4Fragment extends EJSFragment {

    /**
     * Assigned only by initNbBar, which runs just for the home page. onResume and the search code
     * touch it under the same URL test.
     */
    private EditText et_search;
    private ImageView iv_yy;

    /**
     * Created on the first successful scan result and reused for later ones.
     */
    private ModuleOpener openModuleUtil;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // URLs are matched by substring, so any URL containing the path matches, with or without
        // query string or host.
        if (!getEJSBean().pageUrl.contains("personcenter/my_index.html")) {
            getPageControl().getNbBar().clearNbBar();
            getPageControl().getNbBar().showNbBar();
            // initNbBar must run before setListeners, because setListeners uses et_search, which
            // initNbBar assigns.
            if (getEJSBean().pageUrl.contains("home/home_index.html")) {
                initNbBar();
                setListeners();
            }
            // This check runs after showNbBar, so flagship store pages end up with the bar hidden.
            if(getEJSBean().pageUrl.contains("flagship_store_index.html")){
                getPageControl().getNbBar().hideNbBar();
            }
        }
    }

    public static WSSBEJSV4Fragment newInstance(EJSBean ejsBean) {
        WSSBEJSV4Fragment wssbejsV4Fragment = new WSSBEJSV4Fragment();
        Bundle fragmentBundle = new Bundle();
        // The same URL test that makes onActivityCreated leave the bar alone. Other pages carry no
        // pageStyle key.
        if (ejsBean.pageUrl.contains("personcenter/my_index.html")) {
            fragmentBundle.putInt("pageStyle", -1);
        }
        fragmentBundle.putSerializable("bean", ejsBean);
        wssbejsV4Fragment.setArguments(fragmentBundle);
        return wssbejsV4Fragment;
    }


    private void initNbBar() {

        // Inflated without a parent, so the root's XML layout_ attributes are ignored. The margins
        // below are set on the title container instead.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.yk_nbsearch_layout, null);
        et_search = rootView.findViewById(R.id.wssb_main_search_et);
        iv_yy = rootView.findViewById(R.id.iv_yy);
        //设置标题栏中间文字区域的最大宽度
        LinearLayout rl_title = getPageControl().getNbBar().getRootView().findViewById(R.id.rl_title);
        rl_title.addView(rootView);
        // Copies the container's current size, then reserves 90dp on the left and 65dp on the
        // right for the bar's side buttons. The params type assumes rl_title sits in a
        // RelativeLayout.
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(rl_title.getLayoutParams());
        titleLayoutParams.setMargins(DensityUtil.dp2px(pageControl.getActivity(), 90.0f), 0, DensityUtil.dp2px(pageControl.getActivity(), 65.0f), 0);
        rl_title.setLayoutParams(titleLayoutParams);


        //向头部右边添加内容
        View rightView = LayoutInflater.from(getContext()).inflate(R.layout.yk_nb_iv_layout, null);
        // The first child of nbRoot is cast to RelativeLayout, so the bar layout must keep a
        // RelativeLayout there.
        RelativeLayout nbroot= getPageControl().getNbBar().getRootView().findViewById(R.id.nbRoot);
        ((RelativeLayout)nbroot.getChildAt(0)).addView(rightView);
        RelativeLayout right_rl = rightView.findViewById(R.id.rl_nbiv);
        // Keeps the current size of the added right block and only centers it vertically.
        RelativeLayout.LayoutParams rightCenterLayoutParams = new RelativeLayout.LayoutParams(right_rl.getLayoutParams());
        rightCenterLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        right_rl.setLayoutParams(rightCenterLayoutParams);
        //设置中间标题的颜色和位置
        TextView titleText = getPageControl().getNbBar().getNbViewHolder().titleTv;
        titleText.setTextColor(getResources().getColor(R.color.yk_title_color));
        // Moves the title 22dp in from the left and centers it vertically.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getPageControl().getNbBar().getNbViewHolder().titleTv.getLayoutParams());
        layoutParams.setMargins(DensityUtil.dp2px(pageControl.getActivity(), 22.0f), 0, 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        getPageControl().getNbBar().getNbViewHolder().titleTv.setLayoutParams(layoutParams);
        // Shows the first right icon as the menu button. onNbRight reacts to it on the home page.
        getPageControl().getNbBar().getNbViewHolder().rightIcons[0].setVisibility(View.VISIBLE);
        getPageControl().getNbBar().getNbViewHolder().rightIcons[0].setImageResource(R.mipmap.img_xx_icon);
        getPageControl().getNbBar().getNbViewHolder().rightIcons[0].setScaleType(ImageView.ScaleType.CENTER);
    }

    private void setListeners() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware search key also starts the search. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && KeyEvent.KEYCODE_SEARCH == event.getKeyCode())) {
                    searchText();
                    return true;
                }
                return false;
            }
        });
    }

    //检索
    private void searchText() {
        // The empty test uses the untrimmed text, so spaces alone pass and are sent as an empty
        // searchContent after trimming.
        if (et_search.getText().toString().isEmpty()) {
            toast("搜索内容为空");
        } else {
            Map<String, Object> params = new HashMap<>();
            // The trimmed text goes, URL-encoded, into the query string of the search page URL,
            // which is built on the configured H5 base.
            params.put("pageurl", ConfigStore.get("ejs_h5-enter-url") + "mattercenter/matter_list.html?searchContent=" + Uri.encode(et_search.getText().toString().trim()) + "&title=事项搜索");
            // A successful response needs no handling here. A failure only shows errMsg as a
            // toast.
            PluginManager.getInstance().callPlugin(pageControl.getActivity(), "ejs.provider.openNewPage", params, new RequestCallback<JsonObject>() {
                @Override
                public void onFailure(int errCode, @Nullable String errMsg, @Nullable JsonObject data) {
                    toast(errMsg);

                }

                @Override
                public void onResponse(JsonObject o) {

                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the home page, for example from the search results, shows an empty search
        // box.
        if (getEJSBean().pageUrl.contains("home/home_index.html")) {
            et_search.setText("");
        }
    }

    @Override
    public void onNbRight(View v, int index) {
        super.onNbRight(v, index);
        // The menu opens only on the home page, whatever index was tapped.
        if (getEJSBean().pageUrl.contains("home/home_index.html")) {
            showPopMenu();
        }
    }

    private PopMenu popMenu;

    public void showPopMenu() {
        // The menu is built once and cached, so later taps just show the same instance.
        if (popMenu == null && getPageControl() != null) {
            List<Integer> icons = new ArrayList<>();
            List<Integer> titles = new ArrayList<>();
            titles.add(R.string.scan_title);
            icons.add(R.mipmap.img_icon_scan);

            // Titles and icons are parallel arrays, so the position a string is added at is the
            // index onClick receives.
            String[] title = new String[titles.size()];
            Object[] icon = new Object[icons.size()];
            for (int i = 0; i < titles.size(); i++) {
                title[i] = getPageControl().getActivity().getString(titles.get(i));
                icon[i] = icons.get(i);
            }
            popMenu = new PopMenu(getPageControl().getActivity(), getPageControl().getNbBar().getNbViewHolder().menuAnchor, title, icon, new PopMenuListener() {

                @Override
                public void onClick(int i) {
                    // Index 0 is the only entry, the scan item added first above.
                    if (i == 0) {
                        ScanCaptureActivity.go(getPageControl().getHostContext());
                    }
                }
            });
        }
        popMenu.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a scan that finished with RESULT_OK is handled. Its text is passed unchanged to
        // ModuleOpener.open.
        if (requestCode == ScanCaptureActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                String code = data.getStringExtra(ScanCaptureActivity.SCAN_RESULT);
                if (openModuleUtil == null) {
                    openModuleUtil = new ModuleOpener(pageControl);
                }
                openModuleUtil.open(code);
            }
        }
    }

}
