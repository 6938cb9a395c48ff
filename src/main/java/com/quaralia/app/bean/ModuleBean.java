package com.quaralia.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A module of the platform's module list, of a given type.
 */
public class ModuleBean {
    public String modulename = "";
    public String type = "";
    public List<ParamBean> params = new ArrayList<>();
    public LoadBean loadBean = new LoadBean();
}
