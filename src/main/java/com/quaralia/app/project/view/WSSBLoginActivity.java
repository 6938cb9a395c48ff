/*
 * Login screen that sends the typed account and encrypted password to a login call. The tab
 * listener and the pop-up menu rewrite three string fields that decide the request's user type and
 * login-id type, and onClickLogin reads them. When the first call returns code 1, it saves the
 * user type, name and encrypted password to ConfigStore, then runs the
 * sso.provider.serverOperation plugin with this activity as the callback. The activity's own
 * onResponse then sets the login flags and closes the screen. A mobile-login screen started with
 * request code 0 ends the same way on RESULT_OK, and ten quick taps on the header open the
 * configuration screen.
 */
package com.quaralia.app.project.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaralia.app.R;
import com.quaralia.app.project.bean.YK_AccountBean;
import com.quaralia.app.project.restapi.YK_ApiCall;
import com.quaralia.app.view.ConfigActivity;
import com.quaralia.core.config.ConfigStore;
import com.quaralia.core.net.RequestCallback;
import com.quaralia.core.net.SimpleRequest;
import com.quaralia.core.util.common.LoginUtil;
import com.quaralia.core.util.security.SecurityUtil;
import com.quaralia.plugin.manager.PluginManager;
import com.quaralia.ui.baseactivity.FrmBaseActivity;
import com.quaralia.ui.widget.menu.ActionSheet;
import com.quaralia.ui.widget.menu.PopMenu;
import com.quaralia.ui.widget.menu.PopMenuListener;
import com.quaralia.ui.widget.dialog.DialogUtil;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements RequestCallback so it can be passed as the callback of the second-stage plugin call
 * in onClickLogin; its untyped onResponse and onFailure serve only that stage.
 */
public class WSSBLoginActivity extends FrmBaseActivity implements RequestCallback {
    /**
     * Counts header taps for showDebug; the handler sets it back to 0 once a full second passes
     * with no further tap.
     */
    private int                clickCount    = 0;
    @BindView(R.id.iv_head)
    RoundedImageView           ivHead;
    @BindView(R.id.wssb_login_et)
    EditText                   loginEt;
    @BindView(R.id.wssb_login_psd)
    EditText                   loginPsd;
    @BindView(R.id.tablayout)
    TabLayout                  tablayout;
    @BindView(R.id.spinner_loginid)
    Spinner                    spinner_loginid;
    @BindView(R.id.tv_loginid)
    TextView                   tv_loginid;
    /**
     * Taken from the launching intent's "from" extra and replaced by an empty string when absent,
     * so the equals("main") checks in onResponse and onActivityResult never run on null.
     */
    private String             from;
    private List<String>       data_list;
    private ArrayAdapter<String> arr_adapter;

    private PopMenu            popMenu;
    /**
     * Any message resets clickCount; showDebug removes and reposts message 0 with a 1000 ms delay
     * on each tap, so the reset fires only after one second without taps.
     */
    private Handler            handler       = new Handler() {
                                                 @Override
                                                 public void handleMessage(Message msg) {
                                                     super.handleMessage(msg);
                                                     clickCount = 0;
                                                 }
                                             };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_wssblogin);
        initView();
    }

    /**
     * jk_usertype goes to the login API, h5_usertype is saved as ejs_WSSB_UserType on success, and
     * lgtype is the login-id kind sent with the request. The defaults equal the case 20 values
     * because tab 20 is added first and selected before the tab listener exists.
     */
    private String jk_usertype="1";
    private String h5_usertype="20";
    private String lgtype="1";
    private void initView() {
        from = getIntent().getStringExtra("from");
        if (from == null)
            from = "";
        pageControl.getNbBar().setNbTitle(getResources().getString(R.string.login_title));
        getNbViewHolder().nbRight[0].setText(getResources().getString(R.string.set_title));
        getNbViewHolder().nbRight[0].setVisibility(View.VISIBLE);

        // Either the keyboard's GO action or a hardware Enter key-down submits; returning true for
        // every action consumes it.
        loginPsd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO
                        || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    onClickLogin();
                }
                return true;
            }
        });

        // Each tab's tag holds the int that onTabSelected switches on. Adding the first tab
        // selects it before the listener below is attached, so no callback runs for that initial
        // selection.
        tablayout.addTab(tablayout.newTab().setText("自然人").setTag(20));
        tablayout.addTab(tablayout.newTab().setText("法人").setTag(10));
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is unboxed back to int; a tag other than 10 or 20 leaves all three
                // fields unchanged.
                int i = (int) tab.getTag();
                switch (i) {
                    case 10:
                        // Tab 10 empties lgtype, removes the arrow drawable and makes the label
                        // non-clickable, so the login-id menu cannot change lgtype while this tab
                        // is selected.
                        jk_usertype="2";
                        h5_usertype = "10";
                        tv_loginid.setText("账号");
                        tv_loginid.setCompoundDrawables(null, null,null,null);
                        tv_loginid.setClickable(false);
                        loginEt.setHint(getString(R.string.input_mobile_or_id));
                        lgtype="";
                        break;
                    case 20:
                        jk_usertype="1";
                        h5_usertype = "20";
                        tv_loginid.setText(getString(R.string.yk_login_mobile));
                        // setCompoundDrawables draws nothing without bounds, so the drawable is
                        // first sized to its minimum width and height.
                        Drawable drawable = getResources().getDrawable(R.mipmap.img_mainjt_icon);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_loginid.setCompoundDrawables(null, null,drawable,null);
                        tv_loginid.setClickable(true);
                        loginEt.setHint(getString(R.string.yk_loginid_ethint_mobile));
                        // Returning to tab 20 always resets lgtype to "1" and the label to mobile,
                        // dropping any earlier menu choice.
                        lgtype="1";
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Attached after the tab listener; clicks reach it only while the label is clickable,
        // which is the initial state and tab 20.
        tv_loginid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopMenu();
            }
        });
    }

    /**
     * Builds the menu on first use and reuses it afterwards. Menu index 0, 1 or 2 sets lgtype to
     * "1", "2" or "3" and updates the label and input hint to match.
     */
    public void showPopMenu() {
        if (popMenu == null && pageControl != null) {
            List<Integer> memuIconsList = new ArrayList<>();
            List<Integer> menuTextsList = new ArrayList<>();
            menuTextsList.add(R.string.yk_login_mobile);
            menuTextsList.add(R.string.yk_login_sfz);
            menuTextsList.add(R.string.yk_login_loginid);

            memuIconsList.add(R.mipmap.img_icon_scan);
            memuIconsList.add(R.mipmap.img_icon_scan);
            memuIconsList.add(R.mipmap.img_icon_scan);
            String[] menuTexts = new String[menuTextsList.size()];
            Object[] menuIcons = new Object[memuIconsList.size()];
            // Each text resource is resolved through the page's activity, index for index with the
            // icon list.
            for (int i = 0; i < menuTextsList.size(); i++) {
                menuTexts[i] = pageControl.getActivity().getString(menuTextsList.get(i));
                menuIcons[i] = memuIconsList.get(i);
            }
            popMenu = new PopMenu(pageControl.getActivity(), tv_loginid, menuTexts, null, new PopMenuListener() {
                @Override
                public void onClick(int itemIndex) {
                    switch (itemIndex) {
                        case 0:
                            lgtype="1";
                            tv_loginid.setText(getString(R.string.yk_login_mobile));
                            loginEt.setHint(getString(R.string.yk_loginid_ethint_mobile));
                            break;
                        case 1:
                            lgtype="2";
                            tv_loginid.setText(getString(R.string.yk_login_sfz));
                            loginEt.setHint(getString(R.string.yk_loginid_ethint_sfz));
                            break;
                        case 2:
                            lgtype="3";
                            tv_loginid.setText(getString(R.string.yk_login_loginid));
                            loginEt.setHint(getString(R.string.yk_loginid_ethint_loginid));
                            break;
                        default:
                    }
                }
            });
        }
        popMenu.show();
    }

    /**
     * Fills the spinner from three fixed labels in a text-only item layout and shifts its
     * drop-down 100 pixels in each direction. It selects the first entry and centres the text of
     * whichever item is selected.
     */
    private void initSpinner() {
        // 初始化下拉数据
        data_list = new ArrayList<>();
        data_list.add("手机号");
        data_list.add("身份证");
        data_list.add("用户名");

        //适配器
        this.getResources().getStringArray(R.array.strs);
        arr_adapter = new ArrayAdapter<String>(this, R.layout.only_text);
        arr_adapter.add("手机号");
        arr_adapter.add("身份证");
        arr_adapter.add("用户名");
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        //加载适配器
        spinner_loginid.setAdapter(arr_adapter);
        //设置下拉框起始偏移位置
        spinner_loginid.setDropDownVerticalOffset(100);
        //设置下拉框水平偏移位置
        spinner_loginid.setDropDownHorizontalOffset(100);
        //设置布局模式
        spinner_loginid.setLayoutMode(ViewGroup.LAYOUT_MODE_OPTICAL_BOUNDS);
        spinner_loginid.setSelection(0);    //默认选中项
        spinner_loginid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d("kkk", "onItemSelected: " + i);
                ((TextView) view).setGravity(Gravity.CENTER);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Each tap restarts the one-second reset timer. The check runs before the increment, so the
     * tenth tap inside the window (clickCount 9) opens ConfigActivity. Later taps keep counting
     * past 10 without reopening it until the count resets.
     */
    @OnClick(R.id.ll_head)
    public void showDebug() {
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 1000);
        if (clickCount == 9) {
            ConfigActivity.go(getContext());
        }
        clickCount++;
    }
    /**
     * The right navigation button, labelled in initView, opens WSSBSettingActivity whatever the
     * index.
     */
    @Override public void onNbRight(View v, int index) {
        super.onNbRight(v, index);
        Intent intent=new Intent(this,WSSBSettingActivity.class);
        startActivity(intent);
    }
    /**
     * Created on the first tap of the more button and reused after that.
     */
    private ActionSheet actionSheet;

    /**
     * The loading indicator shown here is hidden either by this request's failure paths or, after
     * a code 1 response, by the activity's own onResponse or onFailure once the plugin answers.
     */
    private void onClickLogin() {
        final String loginid = loginEt.getText().toString().trim();
        final String password = loginPsd.getText().toString().trim();
        final String usertype = h5_usertype;

        // The checks run on trimmed text, so whitespace-only input is rejected with a toast and no
        // request is sent.
        if (TextUtils.isEmpty(loginid)) {
            toast(getString(R.string.login_id_empty));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            toast(getString(R.string.login_pwd_empty));
            return;
        }

        showLoading();
        SimpleRequest request=new SimpleRequest(YK_ApiCall.getLoginByUser(jk_usertype,  lgtype, loginid, SecurityUtil.encrypt(password.getBytes())),new RequestCallback<YK_AccountBean>() {
            @Override public void onResponse(YK_AccountBean yk_accountBean) {

                // Only code 1 continues to the token step, and loading stays visible through it;
                // any other code hides loading and shows the server's text.
                if(yk_accountBean.getCode()==1) {
                    // The user type is the one of the tab selected when the request was sent.
                    ConfigStore.setConfigValue("ejs_WSSB_UserType", usertype);
                    ConfigStore.setConfigValue("ejs_WSSB_UserName", loginid);
                    // Saves the same encrypted form that was sent with the login request.
                    ConfigStore.setConfigValue("ejs_WSSB_PassWord", SecurityUtil.encrypt(password.getBytes()));
                    Map<String, String> parms = new HashMap<String, String>();
                    parms.put("loginid", loginid);
                    parms.put("password", password);
                    parms.put("method", "getToken");
                    // Passing the activity itself as the callback routes the plugin result to
                    // onResponse and onFailure at the end of the class.
                    PluginManager.getInstance().execute(WSSBLoginActivity.this, "sso.provider.serverOperation", parms, WSSBLoginActivity.this);
                }else{
                    hideLoading();
                    toast(yk_accountBean.getText());
                }
            }

            // The first call failed, so loading is hidden and its message is toasted.
            @Override public void onFailure(int i, @Nullable String s, @Nullable JsonObject jsonObject) {
                hideLoading();
                WSSBLoginActivity.this.toast(s);
            }
        });
        request.call();
    }

    /**
     * A single handler serves four bound views and tells them apart by id.
     */
    @OnClick({R.id.wssb_btn_login,R.id.wssb_regist_tv,R.id.wssb_dx_tv,R.id.wssb_login_more})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.wssb_btn_login:
                onClickLogin();
                break;
            case R.id.wssb_regist_tv:
                Map<String, String> parms = new HashMap<String, String>();
                // The register page URL is the configured ejs_h5-enter-url value plus a fixed
                // relative path; a successful open is ignored and only a failure is shown.
                parms.put("pageurl", ConfigStore.getConfigValue("ejs_h5-enter-url")+"login/login_register.html");
                PluginManager.getInstance().execute(getContext(), "ejs.provider.openNewPage", parms, new RequestCallback<JsonObject>() {
                    @Override public void onResponse(JsonObject jsonObject) {

                    }

                    @Override public void onFailure(int i, @Nullable String s, @Nullable JsonObject jsonObject) {
                        WSSBLoginActivity.this.toast(s);
                    }
                });

                break;
            case R.id.wssb_dx_tv:
                Intent intent1 = new Intent(WSSBLoginActivity.this, WSSBMobileLoginActivity.class);
                // Request code 0 is the value onActivityResult checks to treat a successful mobile
                // login as a completed login.
                startActivityForResult(intent1,0);
                break;
            case R.id.wssb_login_more:
                // The sheet has a single item, so only index 0 is handled; it opens the
                // find-password page the same way as registration.
                if (actionSheet == null) {
                    actionSheet = new ActionSheet(getActivity());
                    actionSheet.setItems(getResources().getString(R.string.fogot_psd));
                    actionSheet.setOnItemClickListener(new ActionSheet.OnItemClickListener() {
                        @Override
                        public void onItemClick(int index, View v) {
                            switch (index) {
                                case 0:
                                    Map<String, String> parms = new HashMap<String, String>();
                                    parms.put("pageurl", ConfigStore.getConfigValue("ejs_h5-enter-url")+"login/login_findpassword1.html");
                                    PluginManager.getInstance().execute(getContext(), "ejs.provider.openNewPage", parms, new RequestCallback<JsonObject>() {
                                        @Override public void onResponse(JsonObject jsonObject) {

                                        }

                                        @Override public void onFailure(int i, @Nullable String s, @Nullable JsonObject jsonObject) {
                                            WSSBLoginActivity.this.toast(s);
                                        }
                                    });

                                    break;
                            }

                        }
                    });
                }
                actionSheet.show();
                break;
            default:
                break;
        }

    }

    /**
     * Success of the token step: it ignores the result object, sets both login flags, copies the
     * saved user name into ejs_WSSB_LoginId and marks the login state. It restarts
     * WSSBMainActivity with CLEAR_TOP only when launched with from "main", and it finishes in
     * every case.
     */
    @Override public void onResponse(Object o) {
        hideLoading();
        ConfigStore.setConfigValue("key_isLogin", "1");
        ConfigStore.setConfigValue("ejs_key_isLogin", "1");
        ConfigStore.setConfigValue("ejs_WSSB_LoginId", ConfigStore.getConfigValue("ejs_WSSB_UserName"));
        LoginUtil.setLoginState(this, "1");
        if (from.equals("main")) {
            Intent intent = new Intent(this, WSSBMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        this.finish();
    }

    /**
     * Failure of the token step shows the message through DialogUtil; the values saved to
     * ConfigStore after the first call stay in place.
     */
    @Override
    public void onFailure(int code, @Nullable String msg, @Nullable JsonObject error) {
        hideLoading();
        DialogUtil.showToast(this,msg);
    }

    /**
     * Acts only on request 0 with RESULT_OK. It sets the login state but not the ConfigStore flags
     * that onResponse sets, then navigates and finishes the same way.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Activity.RESULT_OK&&requestCode==0){
            LoginUtil.setLoginState(this, "1");
            if (from.equals("main")) {
                Intent intent = new Intent(this, WSSBMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            this.finish();
        }
    }
}
