/*
 * Fans game analytics events out to a list of IAnalytics plugins whose class names come from the
 * "analytic_list" metadata entry, loaded by doPluginInit during app_create. Callers reach the
 * shared object through getInstance and then call init, which passes the SDK context to each
 * loaded plugin. Events go to every plugin in list order. Some event methods, such as bonus, login
 * and use, also forward to channelAnalytics when it is non-null. Others, such as create_role,
 * register, logout and pay, reach the plugins only. getAnalytics looks up one plugin by the name
 * it reports.
 */
package com.dravirel.sdk.plugin;

import android.app.Application;
import android.os.Bundle;

import com.dravirel.sdk.AnalyticsAdapter;
import com.dravirel.sdk.IAnalytics;
import com.dravirel.sdk.PayParams;
import com.dravirel.sdk.PluginManager;
import com.dravirel.sdk.SDK;
import com.dravirel.sdk.UserExtraData;
import com.suyousdk.SySdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Analytics {

	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static Analytics instance;
	/**
	 * Cache for getAnalytics, mapping a name to the matching plugin, or to an empty
	 * AnalyticsAdapter when no plugin reported that name at lookup time.
	 */
	Map<String, IAnalytics> analyticsByName = new HashMap<String, IAnalytics>();

	/**
	 * Loaded plugins in the order their names appear in "analytic_list"; every event method loops
	 * over this list by index.
	 */
	private List<IAnalytics> analyticsPlugins = new ArrayList<IAnalytics>();

	/**
	 * Extra receiver for the channel-forwarding events and the only object isSupport consults;
	 * init resets it to null.
	 */
	private IAnalytics channelAnalytics;

	public static Analytics getInstance() {
		if (instance == null) {
			instance = new Analytics();
		}
		return instance;
	}


	/**
	 * Loads the plugins and then calls appCreate on each, so it must run before init and before
	 * any event, or the loops see an empty list. doPluginInit appends without clearing, so calling
	 * this twice loads and registers each class again.
	 */
	public void app_create(Application application) {
		doPluginInit();
		for (int i = 0; i < analyticsPlugins.size(); i++) {
			IAnalytics analytics = analyticsPlugins.get(i);
			analytics.appCreate(application);
		}
		
	}

	/**
	 * Plugins receive the event first, then channelAnalytics if set; the same order holds in every
	 * method with a channel branch.
	 */
	public void bonus(String reason, int num, double payAmount, int level) {
		for (int i = 0; i < analyticsPlugins.size(); i++) {
			IAnalytics analytics = analyticsPlugins.get(i);
			analytics.bonus(reason, num, payAmount, level);
		}
		if ( channelAnalytics != null ){
    		channelAnalytics.bonus(reason, num, payAmount, level);
		}
	}

	public void buy(String item, int num, double payAmount) {
		for (int i = 0; i < analyticsPlugins.size(); i++) {
			IAnalytics analytics = analyticsPlugins.get(i);
			analytics.buy(item, num, payAmount);
		}
		if ( channelAnalytics != null ){
    		channelAnalytics.buy(item, num, payAmount);
		}
	}

	/**
	 * Reaches the plugins only; channelAnalytics is not told about role creation.
	 */
	public void create_role(String roleID, String roleName) {
		for (int i = 0; i < analyticsPlugins.size(); i++) {
			IAnalytics analytics = analyticsPlugins.get(i);
			analytics.create_role(roleID, roleName);
		}
	}

	/**
	 * Returns with no plugins loaded when the metadata is absent, lacks the key, or holds an empty
	 * value.
	 */
	public void doPluginInit() {
		Bundle metaData = SDK.getInstance().getMetaData();

		if (metaData == null) {
			return;
		}
		if (!metaData.containsKey("analytic_list")) {
			return;
		}

		// Concatenating with "" turns whatever type the metadata holds into its text form.
		String analyticList = "" + metaData.get("analytic_list");
		if ((analyticList == null) || (analyticList.equals(""))) {
			return;
		}
		// Splits on commas with no trimming: "a.B,c.D" gives two class names, while "a.B, c.D"
		// gives "a.B" and " c.D" with its leading space.
		String[] plugins = analyticList.split(",");
		for (String className : plugins) {
			if ((analyticList == null) || (analyticList.equals(""))) {
				continue;
			}
			// A null result from the plugin manager is skipped, so an entry that yields no
			// instance drops only that entry.
			IAnalytics plugin = (IAnalytics)PluginManager.getInstance().loadClassInstance(className);
			if (plugin != null)
				analyticsPlugins.add(plugin);
		}
	}
	
	public void enter_game(String roleID, String roleName) {
		for (int i = 0; i < analyticsPlugins.size(); i++) {
			IAnalytics analytics = analyticsPlugins.get(i);
			analytics.enter_game(roleID, roleName);
		}
	}

	public void exit_role(String roleID, String roleName) {
		for (int i = 0; i < analyticsPlugins.size(); i++) {
			IAnalytics analytics = analyticsPlugins.get(i);
			analytics.exit_role(roleID, roleName);
		}
	}
	
	public void failLevel(String level) {
		for (int i = 0; i < analyticsPlugins.size(); i++) {
			IAnalytics analytics = analyticsPlugins.get(i);
			analytics.failLevel(level);
		}
		if ( channelAnalytics != null )
			channelAnalytics.failLevel(level);
	}
	
	public void failTask(String task) {
		for (int i = 0; i < analyticsPlugins.size(); i++) {
			IAnalytics analytics = analyticsPlugins.get(i);
			analytics.failTask(task);
		}
		if ( channelAnalytics != null )
			channelAnalytics.failTask(task);
	}
	
	public void finishLevel(String level) {
		for (int i = 0; i < analyticsPlugins.size(); i++) {
			IAnalytics analytics = analyticsPlugins.get(i);
			analytics.finishLevel(level);
		}
		if ( channelAnalytics != null )
			channelAnalytics.finishLevel(level);
	}
	
	public void finishTask(String task) {
		for (int i = 0; i < analyticsPlugins.size(); i++) {
			IAnalytics analytics = analyticsPlugins.get(i);
			analytics.finishTask(task);
		}
		if ( channelAnalytics != null )
			channelAnalytics.finishTask(task);
	}

	/**
	 * The first lookup of a name scans the plugins for one whose getName equals it and caches the
	 * match; when names repeat, the earliest plugin in the list wins.
	 */
	public IAnalytics getAnalytics(String analyticsName) {
		if (analyticsByName.get(analyticsName) == null) {
			for (int i = 0; i < analyticsPlugins.size(); i++) {
				IAnalytics tracker = analyticsPlugins.get(i);
				String testName = tracker.getName();
				if ((testName != null) && (testName.equals(analyticsName))) {
					analyticsByName.put(analyticsName, analyticsPlugins.get(i));
					break;
				}
			}
		}
		// With no match, an empty AnalyticsAdapter subclass is cached, so the result is never null
		// and later lookups of that name keep returning the adapter even if a matching plugin is
		// loaded afterwards.
		if (analyticsByName.get(analyticsName) == null) {
			analyticsByName.put(analyticsName, new AnalyticsAdapter() {
			});
		}
		return analyticsByName.get(analyticsName);
	}
	
	/**
	 * Gives each plugin the SySdk context; plugins added to the list after this call are not
	 * initialised by it.
	 */
	public void init() {
		channelAnalytics = null;
		
		for (int i = 0; i < analyticsPlugins.size(); i++) {
			IAnalytics analytics = analyticsPlugins.get(i);
			analytics.initSdk(SySdk.getInstance().getContext());
		}
	}

	/**
	 * Answers only for channelAnalytics and is false while it is null, whatever the plugins
	 * support.
	 */
	public boolean isSupport(String funName) {
		return (channelAnalytics == null) ? false : channelAnalytics.isSupportMethod(funName);
	}
	
	public void level_up(String roleID, String roleName, String roleLevel) {
		for (int i = 0; i < analyticsPlugins.size(); i++) {
			IAnalytics analytics = analyticsPlugins.get(i);
			analytics.level_up(roleID, roleName, roleLevel);
		}
	}
	
	public void login(String userID) {
		for (int i = 0; i < analyticsPlugins.size(); i++) {
			IAnalytics analytics = analyticsPlugins.get(i);
			analytics.login(userID);
		}
		if ( channelAnalytics != null )
    		channelAnalytics.login(userID);
	}
	
	public void logout() {
		for (int i = 0; i < analyticsPlugins.size(); i++) {
			IAnalytics analytics = analyticsPlugins.get(i);
			analytics.logout();
		}
	}
	
	public void pay(PayParams payParams) {
		for (int i = 0; i < analyticsPlugins.size(); i++) {
			IAnalytics analytics = analyticsPlugins.get(i);
			analytics.pay(payParams);
		}
	}

	/**
	 * Sends the same pay callback as pay; Pay.pay calls this after starting a payment.
	 */
	public void purchase(PayParams payParams) {
		for (int i = 0; i < analyticsPlugins.size(); i++) {
			IAnalytics analytics = analyticsPlugins.get(i);
			analytics.pay(payParams);
		}
	}
	
	public void register(String userID) {
		for (int i = 0; i < analyticsPlugins.size(); i++) {
			IAnalytics analytics = analyticsPlugins.get(i);
			analytics.register(userID);
		}
	}

	public void startLevel(String level) {
		for (int i = 0; i < analyticsPlugins.size(); i++) {
			IAnalytics analytics = analyticsPlugins.get(i);
			analytics.startLevel(level);
		}
		if ( channelAnalytics != null )
			channelAnalytics.startLevel(level);
	}
	
	public void startTask(String category, String role) {
		for (int i = 0; i < analyticsPlugins.size(); i++) {
			IAnalytics analytics = analyticsPlugins.get(i);
			analytics.startTask(category, role);
		}
		if ( channelAnalytics != null )
			channelAnalytics.startTask(category, role);
	}

	/**
	 * Turns the data type into per-plugin events: 33 calls register with the SDK user ID and then
	 * create_role, 34 calls enter_game, 35 calls level_up, 36 calls exit_role, and any other type
	 * does nothing. channelAnalytics is not involved.
	 */
	public void submitExtraData(UserExtraData userExtraData) {
		for (int i = 0; i < analyticsPlugins.size(); i++) {
			IAnalytics analytics = analyticsPlugins.get(i);
			if (userExtraData.getDataType() == 33) {
				analytics.register(SySdk.getInstance().getSDKUserID());
				analytics.create_role(userExtraData.getRoleID(), userExtraData.getRoleName());
			} else if (userExtraData.getDataType() == 34) {
				analytics.enter_game(userExtraData.getRoleID(), userExtraData.getRoleName());
			} else if (userExtraData.getDataType() == 35) {
				analytics.level_up(userExtraData.getRoleID(), userExtraData.getRoleName(), userExtraData.getRoleLevel());
			} else if (userExtraData.getDataType() == 36) {
				analytics.exit_role(userExtraData.getRoleID(), userExtraData.getRoleName());
			}
		}
	}
	
	public void use(String item, int num, double remainAmount) {
		for (int i = 0; i < analyticsPlugins.size(); i++) {
			IAnalytics analytics = analyticsPlugins.get(i);
			analytics.use(item, num, remainAmount);
		}
		if ( channelAnalytics != null )
    		channelAnalytics.use(item, num, remainAmount);
	}
	
}
