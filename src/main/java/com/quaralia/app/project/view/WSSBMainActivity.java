/*
 * Runs the main screen: a pager of web-page fragments that can't be swiped, with a bottom tab
 * strip. The tabs come from the menus in MenuRepository or, when there are none, from three fixed
 * tabs. onCreate applies the theme, sets the layout, starts the module model and registers the
 * tab-change receiver, then builds pageList and hands it to MainPresenter. showPageFragment, the
 * MainContract.View callback, installs the pager and tab adapters. Tab clicks go through
 * changeBottom, which checks login-only tabs against the stored login flag and the module list
 * loaded in onResponse, and each tab switch is written to ConfigStore under
 * ejs_WSSB_Current_Tab_Index.
 */
package com.quaralia.app.project.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quaralia.app.R;
import com.quaralia.app.adapter.MainPagerAdapter;
import com.quaralia.app.data.AppStartup;
import com.quaralia.app.data.MenuRepository;
import com.quaralia.app.bean.MainPageBean;
import com.quaralia.app.bean.MenuBean;
import com.quaralia.app.bean.ModuleBean;
import com.quaralia.app.bean.ParamBean;
import com.quaralia.app.contract.MainContract;
import com.quaralia.app.presenter.MainPresenter;
import com.quaralia.app.project.adapter.WSSBMainAdapter;
import com.quaralia.app.project.receiver.WSSBMainReceiver;
import com.quaralia.app.project.widget.SecretDialog;
import com.quaralia.app.widget.modulecard.ModuleCardModel;
import com.quaralia.core.config.ConfigStore;
import com.quaralia.core.net.DataListener;
import com.quaralia.ejs.bean.EJSBean;
import com.quaralia.ui.baseactivity.FrmBaseActivity;
import com.quaralia.ui.baseactivity.control.ThemeBean;
import com.quaralia.ui.baseactivity.control.ThemeManager;
import com.quaralia.ui.widget.dialog.DialogUtil;
import com.quaralia.ui.widget.viewpager.EpointViewPager;

import java.util.ArrayList;
import java.util.List;

public class WSSBMainActivity extends FrmBaseActivity implements MainContract.View, DataListener {

    @BindView(R.id.wssb_vp)
    EpointViewPager pagerContainer;

    @BindView(R.id.wssb_ll_bottom)
    LinearLayout llBottom;

    /**
     * Rebuilt by setPageList in onCreate; its indexes are the pager positions and the tab
     * positions, so changeBottom and onPageSelected index it directly.
     */
    public List<MainPageBean> pageList;
    /**
     * Set to the last menu flagged isDefault=1 and to each tab changeBottom switches to, and
     * written to ConfigStore each time.
     */
    public int defaultIndex = 0;//默认跳转tab的index
    /**
     * Stays null when there is only one page, because showPageFragment builds tabs only for more
     * than one; hence the null checks in onPageSelected and setTips.
     */
    public WSSBMainAdapter tabAdapter; // 底部导航adapter
    public MainPagerAdapter pagerAdapter;

    private MainContract.Presenter mainPresenter;
    private WSSBMainReceiver receiver;

    private ModuleCardModel model;
    /**
     * Null until onResponse fills it; changeBottom swaps in an empty list so its lookup finds
     * nothing rather than failing.
     */
    private List<ModuleBean> moduleBeans;

    @Override
    protected boolean enableSlidClose() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTheme();
        setLayout(R.layout.activity_wssbmain);
        // setPageList reads pagerContainer's id and sets llBottom, so it has to come after
        // setLayout; the presenter gets defaultIndex only after initTabList may have changed it.
        AppStartup.init();
        initView();
        setPageList();
        mainPresenter = new MainPresenter(pageControl, this);
        mainPresenter.setPages(pageList, defaultIndex);

        mainPresenter.start();
        // The dialog opens unless the stored secretagree value is exactly "1".
        if (!ConfigStore.get("secretagree").equals("1"))
        {
            showSecret();
        }
    }

    public void showSecret()
    {
        SecretDialog secretDialog = new SecretDialog(this);
        secretDialog.show();
    }

    /**
     * Registers one theme whose top bar uses the colour in ejs_key_head_bg; for example "#0385EF"
     * parses and gets a white back icon and white text. A missing or empty value, "#ffffff", or
     * any string Color.parseColor rejects returns early, and then no theme list is set at all.
     */
    private void initTheme() {
        List<ThemeBean> list = new ArrayList<>();
        ThemeBean themeBean = new ThemeBean();
        themeBean.themeId = "theme_default_blue";
        String headbg = ConfigStore.get("ejs_key_head_bg");
        if (headbg == null || headbg.isEmpty() || headbg.equals("#ffffff")) {
            return;
        }
        try {
            themeBean.topbarBackground = Color.parseColor(headbg);
        }
        catch (Exception e) {
            return;
        }

        themeBean.topbarBackImage = R.mipmap.frm_nav_back;
        themeBean.topbarButtonTextColor = R.color.white;
        themeBean.topbarTitleTextColor = R.color.white;
        list.add(themeBean);
        ThemeManager.getInstance().setThemes(list);
    }

    /**
     * Starts the ModuleCardModel with this activity as its DataListener, the interface whose
     * onResponse is implemented below. It registers the receiver for the mainchangetab action;
     * onDestroy unregisters it.
     */
    public void initView() {
        model = new ModuleCardModel();
        model.setListener(this);
        model.setContext(this);
        model.start();

        receiver = new WSSBMainReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction("mainchangetab");

        registerReceiver(receiver, filter);

        //保存当前默认tab的index
        ConfigStore.put("ejs_WSSB_Current_Tab_Index", String.valueOf(defaultIndex));

        //设置标题栏
        pageControl.getNbBar().hide();

        // With swiping off, the page changes only through setCurrentItem calls in code.
        pagerContainer.setCanSlide(false);
        pagerContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step with the page; selecting a page does not by
                // itself call onResume on a fragment the pager already holds, so it is called here
                // and any exception is ignored.
                if (tabAdapter != null) {
                    tabAdapter.setSelection(position);
                }
                MainPageBean bean = pageList.get(position);
                if (bean.fragment != null && bean.fragment instanceof WSSBEJSV4Fragment)
                {
                    try
                    {
                        ((WSSBEJSV4Fragment) bean.fragment).onResume();
                    }
                    catch (Exception e)
                    {

                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Replaces pageList with a fresh list on each call, so entries are never appended twice.
     */
    public void setPageList() {
        pageList = new ArrayList<>();
        initTabList();
    }

    /**
     * Turns each menu into a page by reading its params by name. A relative icon or entry path,
     * such as img/a.png, gets the stored ejs_h5-enter-url put in front of it. When MenuRepository
     * has no menus, three fixed pages are built in its place.
     */
    private void initTabList() {
        List<MenuBean> menus = MenuRepository.getMenus();

        if (menus.size() > 0) {
            for (int i = 0; i < menus.size(); i++) {
                final MenuBean menu = menus.get(i);
                MainPageBean page = new MainPageBean();
                for (ParamBean item : menu.params) {
                    if (item.name.equals("icon")) {
                        // Any value that contains "http" anywhere is used as it is; every other
                        // value is treated as a path under the H5 base URL.
                        if (!item.value.contains("http"))
                        {
                            page.unselectedImageUrl = ConfigStore.get("ejs_h5-enter-url") + item.value;
                        }
                        else
                        {
                            page.unselectedImageUrl = item.value;
                        }
                    } else if (item.name.equals("icon-selected")) {
                        if (!item.value.contains("http"))
                        {
                            page.selectedImageUrl = ConfigStore.get("ejs_h5-enter-url") + item.value;
                        }
                        else
                        {
                            page.selectedImageUrl = item.value;
                        }
                    } else if (item.name.equals("font-color")) {
                        page.fontColor = item.value;
                    } else if (item.name.equals("font-select-color")) {
                        page.fontSelectedColor = item.value;
                    } else if (item.name.equals("isNeedLogin")) {
                        page.isNeedLogin = item.value;
                    } else if (item.name.equals("isDefault")) {
                        // If more than one menu is flagged, the last one wins, since each match
                        // overwrites defaultIndex.
                        if (item.value.equals("1")) {
                            defaultIndex = i;
                            //保存当前默认tab的index
                            ConfigStore.put("ejs_WSSB_Current_Tab_Index", String.valueOf(defaultIndex));
                        }
                    }
                }
                // The bean starts with the raw h5Enter value; pageUrl is replaced only when that
                // value is relative.
                EJSBean ejsBean = new EJSBean(menu.loadBean.h5Enter);
                if (!menu.loadBean.h5Enter.contains("http"))
                {
                    ejsBean.pageUrl = ConfigStore.get("ejs_h5-enter-url") + menu.loadBean.h5Enter;
                }

                // The tag follows the support FragmentPagerAdapter format
                // "android:switcher:<pagerId>:<position>", so a fragment the manager restored for
                // position i is reused rather than created a second time.
                WSSBEJSV4Fragment fragment = (WSSBEJSV4Fragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerContainer.getId() + ":" + i);
                if (fragment == null) {
                    fragment = WSSBEJSV4Fragment.newInstance(
                            ejsBean);
                }
                page.title = menu.menuname;
                page.fragment = fragment;
                pageList.add(page);
            }
        }
        else {
            // The fixed pages are home, to-do and personal, at positions 0, 1 and 2, matching the
            // tags looked up; only the personal page needs login.
            MainPageBean pageMain = new MainPageBean();
            pageMain.isNeedLogin = "0";// 默认不需要登录
            pageMain.title = getResources().getString(R.string.main_default_main);// 标题
            pageMain.fontColor = "#464646";
            pageMain.fontSelectedColor = "#0385EF";
            pageMain.selectedImageId = R.mipmap.img_home_tab_selected;
            pageMain.unselectedImageId = R.mipmap.img_home_tab_normal;

            WSSBEJSV4Fragment fragment = (WSSBEJSV4Fragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerContainer.getId() + ":0");
            pageMain.fragment = fragment == null ? WSSBEJSV4Fragment.newInstance(
                    new EJSBean(ConfigStore.get("ejs_h5-enter-url") + "home/home_index.html")) : fragment;
            pageList.add(pageMain);
            //----------------------
            MainPageBean pageMainTask = new MainPageBean();
            pageMainTask.isNeedLogin = "0";// 默认不需要登录
            pageMainTask.title = getResources().getString(R.string.main_default_want_to_do);// 标题
            pageMainTask.fontColor = "#464646";
            pageMainTask.fontSelectedColor = "#0385EF";
            pageMainTask.selectedImageId = R.mipmap.img_want_do_tab_selected;
            pageMainTask.unselectedImageId = R.mipmap.img_want_do_tab_normal;

            WSSBEJSV4Fragment fragment1 = (WSSBEJSV4Fragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerContainer.getId() + ":1");
            pageMainTask.fragment = fragment1 == null ? WSSBEJSV4Fragment.newInstance(
                    new EJSBean(ConfigStore.get("ejs_h5-enter-url") + "mattercenter/matter_enjoyservice_main.html")) : fragment1;
            pageList.add(pageMainTask);
            //----------------------
            MainPageBean pageMine = new MainPageBean();
            pageMine.isNeedLogin = "1";// 登录
            pageMine.title = getResources().getString(R.string.tab_personal);// 标题
            pageMine.fontColor = "#464646";
            pageMine.fontSelectedColor = "#0385EF";
            pageMine.selectedImageId = R.mipmap.img_mine_tab_selected;
            pageMine.unselectedImageId = R.mipmap.img_mine_tab_normal;

            WSSBEJSV4Fragment fragment2 = (WSSBEJSV4Fragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerContainer.getId() + ":2");
            pageMine.fragment = fragment2 == null ? WSSBEJSV4Fragment.newInstance(
                    new EJSBean(ConfigStore.get("ejs_h5-enter-url") + "personcenter/my_index.html")) : fragment2;
            pageList.add(pageMine);
        }

        // A single page gets no bottom bar, in line with showPageFragment skipping the tab adapter
        // in that case.
        if (pageList.size() <= 1) {
            llBottom.setVisibility(View.GONE);
        }else{
            llBottom.setVisibility(View.VISIBLE);
        }

        // Stores the tab count as a string, for example "3" for the fixed pages.
        ConfigStore.put("ejs_key_tab_size", String.valueOf(pageList.size()));
    }

    /**
     * An index outside the list falls back to 0; for example, defaultIndex 3 with three beans
     * opens page 0. The jump has no animation.
     */
    public void initPagerAdapter(List<MainPageBean> beans, int defaultIndex) {
        int index = 0;
        if (defaultIndex >= 0 && defaultIndex <= beans.size() - 1) {
            index = defaultIndex;
        }
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), beans);
        pagerContainer.setAdapter(pagerAdapter);
        pagerContainer.setCurrentItem(index, false);
    }

    public void initTabAdapter(List<MainPageBean> beans, int defaultIndex) {
        // nbbar_bg_blue is the selected tab's text colour where the tab's own colour does not parse.
        initTabAdapter(beans, getResources().getColor(R.color.nbbar_bg_blue), defaultIndex);
    }

    // 初始化底部标签
    public void initTabAdapter(List<MainPageBean> beans, int selectedColor, int defaultIndex) {
        // Tab clicks go to changeBottom and not straight to the pager, so the login check applies.
        tabAdapter = new WSSBMainAdapter(getContext());
        // 设置颜色
        tabAdapter.initColor(selectedColor);
        tabAdapter.addBottomTab(llBottom, beans,
                new WSSBMainAdapter.OnClickTabListener() {
                    @Override
                    public void OnClickTab(int position) {
                        changeBottom(position);
                    }
                });
        tabAdapter.setSelection(defaultIndex);
    }

    /**
     * position must lie inside pageList; only a null or empty list is guarded, and it shows a
     * toast.
     */
    public void changeBottom(int position) {
        if (pageList == null || pageList.size() < 1) {
            toast(getResources().getString(R.string.data_error));
            return;
        }

        final MainPageBean bean = pageList.get(position);
        // When the tab needs login and key_isLogin is not "1", the tab is not switched. Instead,
        // if the modules have loaded, the module named by the login_title string supplies an H5
        // login page, opened with its pageUrl extra and prefixed when relative; if no module
        // matches, the native login activity opens.
        if (bean.isNeedLogin != null && bean.isNeedLogin.equals("1"))//需要登录
        {
            if (!ConfigStore.get("key_isLogin").equals("1"))//未登录
            {
                // 从模块服务获取登录信息
                if (!ConfigStore.get("ejs_key_modules_success").equals("1")) {
                    DialogUtil.showMessage(this, getResources().getString(R.string.module_get_error));
                    return;
                } else {
                    String url = "";
                    List<ParamBean> params = new ArrayList<>();

                    // 初始化模块
                    moduleBeans = moduleBeans == null ? new ArrayList<ModuleBean>() : moduleBeans;
                    for (ModuleBean item : moduleBeans) {
                        if (item.modulename.equals(getResources().getString(R.string.login_title))) {
                            url = item.loadBean.h5Enter;
                            params = item.params;
                            break;
                        }
                    }

                    if (url.isEmpty()) {
                        Intent intent = new Intent(this, WSSBLoginActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent2 = new Intent(this, WSSBH5LoginActivity.class);
                        if (!url.contains("http"))
                        {
                            url = ConfigStore.get("ejs_h5-enter-url") + url;
                        }
                        intent2.putExtra("pageUrl", url);
                        startActivity(intent2);
                    }
                }
            } else {
                // A logged-in user switches like a public tab: jump with no animation, then record
                // and store the index.
                pagerContainer.setCurrentItem(position, false);
                defaultIndex = position;
                //保存当前默认tab的index
                ConfigStore.put("ejs_WSSB_Current_Tab_Index", String.valueOf(defaultIndex));
            }
        } else {
            pagerContainer.setCurrentItem(position, false);
            defaultIndex = position;
            //保存当前默认tab的index
            ConfigStore.put("ejs_WSSB_Current_Tab_Index", String.valueOf(defaultIndex));
        }
    }

    /**
     * Assumes pagerAdapter exists whenever tabAdapter does, which holds because showPageFragment
     * builds the pager first.
     */
    @Override
    public void setTips(Fragment fragment, Object tipsNumber) {
        if (tabAdapter != null) {
            int position = pagerAdapter.getPosition(fragment);
            tabAdapter.setTips(position, tipsNumber);
        }
    }

    @Override
    public void showPageFragment(List<MainPageBean> list, int defaultIndex) {
        if (list != null && list.size() > 0) {
            // Keeps every page alive offscreen; for example, 3 pages give a limit of 2. A null or
            // empty list leaves the screen unchanged.
            pagerContainer.setOffscreenPageLimit(list.size() - 1);
            initPagerAdapter(list, defaultIndex);

            if (list.size() > 1) {
                initTabAdapter(list, defaultIndex);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered even if super.onDestroy throws, since that exception is
        // caught first.
        try {
            super.onDestroy();
        } catch (Exception e) {

        }

        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public void onResponse(Object response) {
        // Marks the module fetch as done so that changeBottom's login branch can search
        // moduleBeans.
        ConfigStore.put("ejs_key_modules_success", "1");
        moduleBeans = MenuRepository.getModules("1");
    }

    @Override
    public void goModifyPwd() {

    }

    /**
     * Time in milliseconds of the last back press that showed the exit message; 0 makes the first
     * press always show it.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                ExitApp();

                break;
        }

        return false;
    }

    /**
     * The activity finishes on a second back press within 2000 ms: a press at t=0 shows the
     * message, a press at 1500 finishes, and a press at 2500 instead shows the message again and
     * resets exitTime.
     */
    public void ExitApp() {

        if ((System.currentTimeMillis() - exitTime) > 2000) {
            DialogUtil.showMessage(this, getResources().getString(R.string.app_exit));
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including the first one after onCreate, which has already created
        // mainPresenter.
        mainPresenter.refresh();
    }
}
