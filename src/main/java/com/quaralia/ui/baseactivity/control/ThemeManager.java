package com.quaralia.ui.baseactivity.control;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the app's nav-bar themes; the first one is applied to every nav bar built after it is set.
 */
public class ThemeManager {

    private static final ThemeManager INSTANCE = new ThemeManager();

    private List<ThemeBean> themes = new ArrayList<>();

    public static ThemeManager getInstance() {
        return INSTANCE;
    }

    public void setThemes(List<ThemeBean> themes) {
        this.themes = themes == null ? new ArrayList<ThemeBean>() : themes;
    }

    /**
     * The theme in use, or null when none is set.
     */
    public ThemeBean getTheme() {
        return themes.isEmpty() ? null : themes.get(0);
    }
}
