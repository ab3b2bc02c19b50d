/*
 * Contract for account plugins: login, logout, account switching and exit. It also covers
 * verification and account lookups reported through listeners, role data submission, orders built
 * from PayParams, and real-name and anti-addiction checks.
 */
package com.dravirel.sdk;

import com.dravirel.sdk.listener.CustomListener;
import com.dravirel.sdk.listener.HelpListener;
import com.dravirel.sdk.listener.VerifyListener;
import com.dravirel.sdk.verify.SyAccount;
import com.dravirel.sdk.verify.SyToken;

import org.json.JSONObject;

//授权登陆; 主要目的是收集第三方帐号信息用户数据统计;提供部分账号校验，充值方式等功能。可选。
public interface IUser extends IPlugin {

	/**
	 * Matches Constants.PLUGIN_TYPE_USER.
	 */
	static final String PLUGIN_TYPE = "user";
	
	//登陆游戏; 用户点击游戏登陆按钮即拉起授权,登陆成功后回调游戏获取UID;
	public void login();
	//登出游戏; 玩家离开游戏时需要调用这个接口，避免部分渠道玩家通知中心显示在线;
	public void logout();
	//切换账号; 为了方便用户体验，没有换包的也可接入切换账号功能;
	public void switchLogin();
	//退出游戏; 退出时调用,用于某些渠道弹出退出确认框;
	public void exit();

	/**
	 * verify, account and order report their results through the listener, not through a return
	 * value.
	 */
	public void verify(JSONObject data, VerifyListener listener);
	public void account(SyAccount data, HelpListener listener);
	
	//角色扩展数据(可选); 游戏创建角色或角色升级的时候需要调用;
	public void customExtraData(String data);
	//角色扩展数据(可选); 游戏创建角色或角色升级的时候需要调用;带回调
	public void customExtraData(String data, JSONObject exData, CustomListener listener); 

	/**
	 * Takes the typed UserExtraData, unlike the string forms of customExtraData above.
	 */
	public void submitExtraData(UserExtraData extraData);
	
	//实名注册(可选)
	public void realNameRegister(); 

    public void order(PayParams params, HelpListener listener);
    
    public void loginCallBack(SyToken token, JSONObject params);

    public void fcmCheck(int age, boolean autonym, int onlineTime); // 通知游戏是否实名制

    public void loginCustom(String params);
    
    public boolean showAccountCenter();
    
    public void loginResponse(String data);

	public boolean customCheck(String data);
    
    public void queryAntiAddiction();
}
