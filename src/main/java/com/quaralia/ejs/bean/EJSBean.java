package com.quaralia.ejs.bean;

import java.io.Serializable;

/**
 * The page a web container shows.
 */
public class EJSBean implements Serializable {

    public String pageUrl;

    public EJSBean(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
