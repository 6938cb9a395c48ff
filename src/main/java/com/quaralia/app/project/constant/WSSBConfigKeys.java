/*
 * String constants for stored key names, each value prefixed "ejs_": the current tab, module and
 * tab-size keys, login and user profile fields, platform and REST addresses, and area details. It
 * also holds default relative page paths for home, two further main pages, registration and
 * password recovery. WSSB_UserName and WSSB_UserType have the same values as the user name and
 * user type keys in YK_ConfigKeys, so both names refer to one entry.
 */
package com.quaralia.app.project.constant;

public class WSSBConfigKeys
{

	public static final String WSSB_Current_Tab_Index = "ejs_WSSB_Current_Tab_Index";
    
	/**
	 * The value carries no WSSB part, unlike WSSB_Current_Tab_Index above.
	 */
	public static final String	WSSB_key_modules_success 	= "ejs_key_modules_success";
    
    public static final String	WSSB_key_tab_size 	= "ejs_key_tab_size";
    
    /*用户名*/
    public final static String WSSB_UserName = "ejs_WSSB_UserName";
    /**
     * Kept separate from WSSB_UserName; the two values differ.
     */
    public final static String WSSB_LoginId = "ejs_WSSB_LoginId";
    /*userType*/
    public final static String WSSB_UserType = "ejs_WSSB_UserType";

    /*判断是否登录*/
    public final static String WSSB_IsLogin = "ejs_key_isLogin";

	public final static String	WSSB_key_modules 	    = "ejs_key_modules";
	
	public final static String	KEY_platform_url 	    = "ejs_key_platform_url";
	
	public final static String	KEY_Head_BG 	    	= "ejs_key_head_bg";
	
	/**
	 * This value and the next one use hyphens rather than underscores after the prefix.
	 */
	public final static String  KEY_zwdt_rest_url       = "ejs_zwdt-rest-url";
	
	public final static String  KEY_h5_enter_url       = "ejs_h5-enter-url";
	
	/**
	 * EJS_SAVE_PLATFORM_URL and KEY_platform_url above are distinct keys with different values.
	 */
	public final static String EJS_SAVE_PLATFORM_URL       = "ejs_save_platform_url";
	
	public final static String EJS_SAVE_PROJECT_GUID   = "ejs_save_project_guid";
	
	public final static String EJS_SET_PLATFORM_URL   = "ejs_set_platform_url";
	
	
    /*用户ID*/
    public final static String WSSB_UserGuid = "ejs_WSSB_UserGuid";
	/*用户证件号码*/
    public final static String WSSB_UserCard = "ejs_WSSB_UserCard";
    /*用户手机号*/
    public final static String WSSB_UserMobile = "ejs_WSSB_UserMobile";
    /*地区ID*/
    public final static String WSSB_SiteGuid = "ejs_WSSB_SiteGuid" ;
    /*用户的头像路径*/
    public final static String WSSB_UserPhoto = "ejs_WSSB_UserPhoto" ;
    /*地区信息*/
    public final static String WSSB_Area = "ejs_WSSB_Area";
    /*地区名称*/
    public final static String WSSB_Area_Name = "ejs_WSSB_Area_Name";

    //配置的首页模块
    public final static String	Default_Main 	    = "home/home_index.html";
    /**
     * Default page paths are relative, with no leading slash, unlike the key constants above.
     */
    public final static String	Default_Want_to_do 	= "mattercenter/matter_enjoyservice_main.html";
    public final static String	Default_mine 	    = "personcenter/my_index.html";
    public final static String	Default_Regist 	    = "login/login_register.html";
    public final static String	Default_forgot 	    = "login/login_findpassword1.html";
}
