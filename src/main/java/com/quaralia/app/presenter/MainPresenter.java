/*
 * Replays the page list and default index handed in by setPages to the view. start shows the
 * pages, and refresh pushes each page's current tips count to that page's fragment. If setPages
 * has not been called first, start shows an empty list at index 0.
 */
package com.quaralia.app.presenter;

import com.quaralia.app.bean.MainPageBean;
import com.quaralia.app.contract.MainContract;
import com.quaralia.ui.baseactivity.control.PageControl;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the main screen's pages at their default index and their tips on every refresh.
 */
public class MainPresenter implements MainContract.Presenter {

    private final MainContract.View view;
    private List<MainPageBean> pages = new ArrayList<>();
    private int defaultIndex;

    public MainPresenter(PageControl pageControl, MainContract.View view) {
        this.view = view;
    }

    @Override
    public void setPages(List<MainPageBean> pages, int defaultIndex) {
        // The list is kept by reference, so tips changed on its beans appear on the next refresh.
        this.pages = pages;
        this.defaultIndex = defaultIndex;
    }

    @Override
    public void start() {
        view.showPageFragment(pages, defaultIndex);
    }

    @Override
    public void refresh() {
        for (MainPageBean page : pages) {
            view.setTips(page.fragment, page.tips);
        }
    }
}
