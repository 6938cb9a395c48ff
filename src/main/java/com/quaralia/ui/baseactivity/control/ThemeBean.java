package com.quaralia.ui.baseactivity.control;

/**
 * One nav-bar theme: its background colour, back icon and text colour resources.
 */
public class ThemeBean {
    public String themeId;
    public int topbarBackground;
    public int topbarBackImage;
    public int topbarButtonTextColor;
    public int topbarTitleTextColor;
}
