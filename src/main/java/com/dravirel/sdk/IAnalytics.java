/*
 * Contract for analytics plugins, with one call per reported event. Events cover account login and
 * registration, payment, buying, using and receiving items as bonuses, level and task progress,
 * role lifecycle and free-form custom data. It also has an SDK init hook that takes the activity
 * and an app-level hook that takes the Application.
 */
package com.dravirel.sdk;

import android.app.Activity;
import android.app.Application;

import com.dravirel.sdk.listener.CustomListener;

import java.util.Map;

/**
 * 统计插件接口
 */
public interface IAnalytics extends IPlugin {

    /**
     * Matches Constants.PLUGIN_TYPE_ANALYTICS.
     */
    static final String PLUGIN_TYPE = "analytics";

    public void logout();

    public void pay(PayParams payParams);
    
    public void buy(String item,int itemNumber,double priceInVirtualCurrency);
    public void use(String item,int itemNumber,double priceInVirtualCurrency);
    public void bonus(String item,int itemNumber,double priceInVirtualCurrency,int bonusType);

    public void startLevel(String level);
    public void finishLevel(String level);
    public void failLevel(String level);
    public void login(String accountId);
	public void register(String accountId);
	public String getName();
	
	public void startTask(String taskName,String taskId);
	public void finishTask(String taskName);
	public void failTask(String taskName);
	public void initSdk(Activity activity);
	/**
	 * customExtraData takes the data alone, with a callback listener, or with a filter map;
	 * customExtraDataRet returns a string result instead.
	 */
	public void customExtraData(String data);
	public void customExtraData(String data,CustomListener listener);
	public void customExtraData(String data,Map<String, Object> filters);
	public String customExtraDataRet(String data);
	
    public void create_role(String roleID,String roleName);
    public void level_up(String roleID,String roleName,String roleLevel);
    public void enter_game(String roleID,String roleName);
    public void exit_role(String roleID,String roleName);
	public void appCreate(Application application);
}
