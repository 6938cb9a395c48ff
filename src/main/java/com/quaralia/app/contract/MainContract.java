/*
 * Declares two sides. The view side takes the page list with a default index, a tip value per
 * fragment, and goModifyPwd. The presenter side is given its pages and is then started and
 * refreshed.
 */
package com.quaralia.app.contract;

import android.support.v4.app.Fragment;

import com.quaralia.app.bean.MainPageBean;

import java.util.List;

/**
 * The main screen and what drives its pages.
 */
public interface MainContract {

    interface View {
        void showPageFragment(List<MainPageBean> list, int defaultIndex);

        /**
         * tipsNumber is an Object; MainPresenter passes each page's int tips boxed.
         */
        void setTips(Fragment fragment, Object tipsNumber);

        void goModifyPwd();
    }

    interface Presenter {
        void setPages(List<MainPageBean> pages, int defaultIndex);

        void start();

        void refresh();
    }
}
