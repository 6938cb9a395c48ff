/*
 * Key names and default page paths: the user name and user type keys share values with
 * WSSBConfigKeys, and one is a relative page path.
 */
package com.quaralia.app.project.constant;

public class YK_ConfigKeys {
    //登录id
    public final static String KEY_WSSB_UserName = "ejs_WSSB_UserName";

    //密码
    public final static String KEY_WSSB_PassWord = "ejs_WSSB_PassWord";

    /**
     * The value keeps the "seach" spelling as written, so it must be matched exactly.
     */
    public final static String KEY_home_seach_url = "ejs_KEY_home_seach_url";

    //用户类型
    public final static String KEY_WSSB_UserType = "ejs_WSSB_UserType";

    //默认首页
    public final static String Default_QJD = "flagship_store_index.html";

    //定制默认搜索、事项办理页面
    public final static String YK_Main_SearchUrl = "mattercenter/matter_list.html";
}
