package com.quaralia.app.bean;

/**
 * How a menu or module is opened: its H5 entry page.
 */
public class LoadBean {
    public String h5Enter = "";
}
