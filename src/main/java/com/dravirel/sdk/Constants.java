/*
 * Holds the string keys, values and class names shared across the SDK. These cover the log tag,
 * orientation values, configuration and login keys, plugin type names, and fully qualified names
 * of the channel pay, user and help classes.
 */
package com.dravirel.sdk;

public class Constants {
	public static final String DEBUG_LOGTAG = "SDKDelegate";
	public static final String ORIENTATION_LANDSCAPE = "landscape"; //横屏 
	public static final String ORIENTATION_PORTRAIT = "portrait";	//竖屏
	/**
	 * These are booleans written as strings, for comparing with string values.
	 */
	public static final String True = "true";
	public static final String False = "false";
	
	public static final String ORIENTATION_NAME = "orientation_name";
	public static final String PACKAGE_ID = "package_id";
	public static final String CHANNELINFO = "channelInfo";
	public static final String ANALYTIC_LIST = "analytic_list";
	public static final String YYB_KEYWORD = "yyb";
	public static final String SUPPORT_EXIT = "exit";
	public static final String CUSTOM_CLASS = "class";
	/**
	 * CUSTOM_NOTIFY_URL and ORDER_NOTIFYURL_KEY share the value notify_url, so both name the same
	 * key wherever they are used.
	 */
	public static final String CUSTOM_NOTIFY_URL = "notify_url";
	
	public static final String CHANNEL_KEYWORD = "channel_keyword";
	public static final String FROM_GAME_CENTER = "FromGameCenter";
	public static final String OPEN_GAME_CENTER = "OpenGameCenter";
	
	public static final String SY_APPNAME = "SY_APPNAME";
	public static final String SY_CURRENCY_NAME = "SY_CURRENCY_NAME";
	public static final String SY_SWITCH = "sy_switch";
	public static final String SY_TYPE = "sy_type";
	/**
	 * These class names are kept as strings, so renaming or moving those classes does not update
	 * them.
	 */
	public static final String SY_PAY_CLASS = "com.dravirel.channel.DravirelPay";
	public static final String SY_USER_CLASS = "com.dravirel.channel.DravirelUser";
	public static final String HELP_CLASS = "com.dravirel.channel.Help";
	public static final String LOGIN_SDKUID = "sdkuid";
	public static final String LOGIN_TOKEN = "token";
	public static final String LOGIN_CPID = "cpId";
	public static final String ORDER_NUM_KEY = "orderNum";
	public static final String ORDER_NOTIFYURL_KEY = "notify_url";
	
	/**
	 * These values match the PLUGIN_TYPE constants in IAnalytics, IShare and IUser.
	 */
	public static final String PLUGIN_TYPE_USER = "user"; // 登陆方式
	public static final String PLUGIN_TYPE_HELP = "help"; // 帮助
	public static final String PLUGIN_TYPE_PAY = "pay"; // 支付方式
	public static final String PLUGIN_TYPE_ANALYTICS = "analytics"; // 统计
	public static final String PLUGIN_TYPE_PUSH = "push"; // 推送
	public static final String PLUGIN_TYPE_DOWNLOAD = "download"; // 下载
	public static final String PLUGIN_TYPE_SHARE = "share"; 
}
