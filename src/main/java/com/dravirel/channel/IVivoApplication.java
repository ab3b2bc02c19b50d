/*
 * Sets up the process when the app starts. It stores the application context in SySdk, initializes
 * the vivo union SDK with the appId from the SDK params, and registers the missed-order handler.
 * The other overrides only call super or are empty.
 */
package com.dravirel.channel;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.dravirel.sdk.SDKParams;
import com.dravirel.sdk.log.SyLog;
import com.suyousdk.SySdk;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class IVivoApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		// The context is stored before the SDK params are read and before either SDK is set up.
		SySdk.getInstance().setApplicationContext(getApplicationContext());
		SDKParams sdkParams = SySdk.getInstance().getSDKParams();

		SyLog.i("SDKDelegate" ,"VivoUser初始化。。。");
		String appId = sdkParams.getString("appId");
		VivoUnionSDK.initSdk(this, appId, false);

		// Registering here means missed orders are handled from process start.
		ViVoQueryOrderResult.getInstance().queryMissOrder(getApplicationContext());
		SyLog.i("SDKDelegate" ,"VivoUser初始化。。。成功");
	}

	@Override
	public void onTerminate() {
	}

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
