package com.quaralia.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom-tab menu of the platform's module list.
 */
public class MenuBean {
    public String menuname = "";
    public List<ParamBean> params = new ArrayList<>();
    public LoadBean loadBean = new LoadBean();
}
