package com.quaralia.app.bean;

/**
 * One named setting of a menu or module.
 */
public class ParamBean {
    public String name = "";
    public String value = "";
}
