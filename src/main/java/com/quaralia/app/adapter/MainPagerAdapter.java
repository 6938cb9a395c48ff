/*
 * Serves the main screen's fragments to a pager from a caller-supplied list of page beans, with
 * one page per bean in list order. getPosition maps a fragment back to its index by identity.
 */
package com.quaralia.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quaralia.app.bean.MainPageBean;

import java.util.List;

/**
 * The main screen's pages in the pager.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * The list is stored as given, not copied, so changes to it by the caller show up here.
     */
    private final List<MainPageBean> pages;

    public MainPagerAdapter(FragmentManager fm, List<MainPageBean> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position).fragment;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    /**
     * The position of the page that shows fragment, or -1.
     */
    public int getPosition(Fragment fragment) {
        for (int i = 0; i < pages.size(); i++) {
            // Compares by reference rather than equals, so only the exact fragment instance a bean
            // holds matches; the first match wins.
            if (pages.get(i).fragment == fragment) {
                return i;
            }
        }
        return -1;
    }
}
