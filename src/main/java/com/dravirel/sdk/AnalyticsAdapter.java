/*
 * Gives every IAnalytics method a do-nothing body, so a plugin subclass overrides only the calls
 * it needs. Methods with results return empty or false: getName and customExtraDataRet give an
 * empty string, and isSupportMethod gives false.
 */
package com.dravirel.sdk;

import android.app.Activity;
import android.app.Application;

import com.dravirel.sdk.listener.CustomListener;

import java.util.Map;

/**
 * 统计插件的空实现，子类按需覆盖。
 */
public abstract class AnalyticsAdapter implements IAnalytics {

	@Override
	public void logout() {
		
	}

	@Override
	public void login(String accountId) {
		
	}

	@Override
	public void pay(PayParams params) {

	}
	
	@Override
	public void use(String itemName, int number, double priceInVirtualCurrency) {
		
	}

	@Override
	public void buy(String item, int number, double priceInVirtualCurrency) {
		
	}

	@Override
	public void bonus(String item, int number, double priceInVirtualCurrency, int bonusType) {
		
	}

	@Override
	public void startLevel(String level) {
		
	}

	@Override
	public void finishLevel(String level) {
		
	}

	@Override
	public void failLevel(String level) {
		
	}

	@Override
	public void register(String accountId) {
		
	}

	@Override
	public String getName() {

		return "";
	}

	/**
	 * The second parameter is named cpid here but taskId in IAnalytics; only its position matters
	 * to callers.
	 */
	@Override
	public void startTask(String taskId, String cpid) {
		
	}

	@Override
	public void finishTask(String taskId) {
		
	}

	@Override
	public void failTask(String taskId) {
		
	}

	@Override
	public void initSdk(Activity activity) {
		
	}

	/**
	 * A subclass that implements a method must also override this, or callers see that method
	 * reported as unsupported.
	 */
	@Override
	public boolean isSupportMethod(String method) {

		return false;
	}

	@Override
	public void customExtraData(String data) {
		
	}
	
	@Override
	public void customExtraData(String data, CustomListener listener) {
		
	}

	
	@Override
	public void customExtraData(String data, Map<String, Object> filters) {
		
	}
	
	@Override
	public String customExtraDataRet(String data) {
		return "";
	}

	@Override
	public void create_role(String roleID, String roleName) {
		
	}

	@Override
	public void level_up(String roleID, String roleName, String roleLevel) {
		
	}

	@Override
	public void enter_game(String roleID, String roleName) {
		
	}

	@Override
	public void exit_role(String roleID, String roleName) {
		
	}
	
	@Override
	public void appCreate(Application application) {
		
	}
}
