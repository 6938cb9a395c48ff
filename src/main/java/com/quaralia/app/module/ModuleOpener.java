package com.quaralia.app.module;

import com.quaralia.ui.baseactivity.control.PageControl;

/**
 * Opens what a scanned code names.
 */
public class ModuleOpener {

    private final PageControl pageControl;

    public ModuleOpener(PageControl pageControl) {
        this.pageControl = pageControl;
    }

    public void open(String code) {
        // TODO issue 4
    }
}
