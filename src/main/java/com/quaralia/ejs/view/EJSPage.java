package com.quaralia.ejs.view;

import com.quaralia.ui.baseactivity.control.PageControl;

/**
 * What hosts a web page.
 */
public interface EJSPage {

    PageControl getPageControl();
}
