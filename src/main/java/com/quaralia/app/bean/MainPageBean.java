package com.quaralia.app.bean;

import android.support.v4.app.Fragment;

/**
 * One page of the main screen and its bottom tab.
 */
public class MainPageBean {
    public String title;
    public String fontColor;
    public String fontSelectedColor;
    public int selectedImageId;
    public int unselectedImageId;
    public String selectedImageUrl;
    public String unselectedImageUrl;
    public String isNeedLogin;
    public Fragment fragment;
    /**
     * The tab's tip count for its badge; below 1 shows none.
     */
    public int tips;
}
