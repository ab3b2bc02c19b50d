/*
 * A lazily created singleton that holds the state shared across the SDK: the launching activity,
 * the application context, the parameters cached on first request, the listener, the current and
 * switched accounts, and the init-finish flags. init must run first, because it stores the
 * activity and the application context before it loads the plugin config and starts each router.
 * The meta-data getters, getSDKParams, the toasts and the loading dialog all depend on those
 * fields. Calls into the game's listener are brought onto the main thread through runOnMainThread.
 */
package com.dravirel.sdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dravirel.sdk.listener.HelpListener;
import com.dravirel.sdk.listener.SySdkListener;
import com.dravirel.sdk.listener.VerifyListener;
import com.dravirel.sdk.plugin.Analytics;
import com.dravirel.sdk.plugin.Download;
import com.dravirel.sdk.plugin.Help;
import com.dravirel.sdk.plugin.Share;
import com.dravirel.sdk.verify.SyAccount;
import com.dravirel.sdk.verify.SyToken;
import com.suyousdk.SyPay;
import com.suyousdk.SyUser;

import org.json.JSONObject;

/**
 * The SDK core: the settings from the manifest's meta-data and sy_params_config.cfg, the plugin
 * routers' start, and the account and order state the channel plugins share.
 */
public class SDK {

	/**
	 * Created by the first getInstance call and kept for as long as the process lives.
	 */
	private static SDK instance;

	/**
	 * The activity from the latest init; the loading dialog and SdkUtils' toasts both use it.
	 */
	private Activity context;
	/**
	 * Taken from the first init's activity, unless setApplicationContext supplied one earlier.
	 */
	private Context applicationContext;
	/**
	 * Loaded on the first getSDKParams call and reused after that.
	 */
	private SDKParams sdkParams;
	private SySdkListener listener;
	/**
	 * Starts as an empty object, so getCustomConfig returns null only if a caller sets null.
	 */
	private JSONObject customConfig = new JSONObject();
	private SyAccount syAccount;
	private SyAccount switchAccount;
	private boolean isSdkLogout = false;
	/**
	 * Set by the game through setNeedInitFinish; together with initFinish it decides whether a
	 * login has to wait.
	 */
	private boolean needInitFinish = false;
	private boolean initFinish = false;
	/**
	 * True while a login is held back waiting for setInitFinish.
	 */
	private boolean initFinishLogin = false;
	private ProgressDialog loadingDialog;
	boolean busy = false;

	public static SDK getInstance() {
		if (instance == null) {
			instance = new SDK();
		}
		return instance;
	}

	public void init(Activity activity) {
		this.context = activity;
		// Only the first application context is kept, so a later init with another activity leaves
		// it unchanged.
		if (applicationContext == null) {
			applicationContext = activity.getApplicationContext();
		}
		// The plugin config is loaded before any router's init runs.
		PluginManager.getInstance().loadPluginConfig(activity);
		SyUser.getInstance().init();
		SyPay.getInstance().init();
		Download.getInstance().init();
		Share.getInstance().init();
		Analytics.getInstance().app_create(activity.getApplication());
		Analytics.getInstance().init();
	}

	public Bundle getMetaData() {
		// Prefers the application context, and falls back to the activity when none has been set
		// yet.
		return PluginManager.getInstance().getAppMetaData(applicationContext != null ? applicationContext : context);
	}

	// Meta-data values are read as text: a numeric value is a number in the Bundle.
	private String getMetaString(String key) {
		Object value = getMetaData().get(key);
		return value == null ? null : value.toString();
	}

	public String getChannel() {
		return getMetaString(Constants.PACKAGE_ID);
	}

	public String getChannelKeyword() {
		String keyword = getMetaString(Constants.CHANNEL_KEYWORD);
		// A missing keyword becomes the empty string, so this never returns null.
		return keyword == null ? "" : keyword;
	}

	public boolean isLandscape() {
		// The constant comes first, so a missing key gives false instead of an exception; the same
		// holds in isSwitch.
		return Constants.ORIENTATION_LANDSCAPE.equals(getMetaString(Constants.ORIENTATION_NAME));
	}

	public boolean isSwitch() {
		return Constants.True.equals(getMetaString(Constants.SY_SWITCH));
	}

	// null when no switch server is configured.
	public String getSwitchURL() {
		String url = getMetaString("sy_switch_url");
		return (url == null || url.equals("")) ? null : url;
	}

	public SDKParams getSDKParams() {
		if (sdkParams == null) {
			// Loaded once from applicationContext; later calls return the cached object without
			// reading the file again.
			sdkParams = PluginManager.getInstance().loadSdkParams(applicationContext);
		}
		return sdkParams;
	}

	public void setSDKListener(SySdkListener listener) {
		this.listener = listener;
	}

	public void onAuthResult(SyToken token) {
		// Dropped when no listener has been set.
		if (listener != null) {
			listener.onAuthResult(token);
		}
	}

	public void account(SyAccount account) {
		// The login task runs on the main thread, either at once or later depending on the calling
		// thread.
		runOnMainThread(new AccountLoginTask(this, account));
	}

	public void verify(JSONObject params, VerifyListener listener) {
		runOnMainThread(new VerifyTask(this, params, listener));
	}

	public void order(PayParams params, HelpListener listener) {
		// The caller's listener is wrapped, so Help's answer passes through OrderForwardListener
		// first.
		Help.getInstance().order(params, new OrderForwardListener(this, listener));
	}

	// Runs at once on the main thread, else posts to it.
	public void runOnMainThread(Runnable runnable) {
		// Comparing loopers tells whether this is the main thread; a thread without a looper gets
		// null from myLooper and so posts.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
		} else {
			// A new Handler on each call; the runnable runs after any messages already queued on
			// the main thread.
			new Handler(Looper.getMainLooper()).post(runnable);
		}
	}

	public Activity getContext() {
		return context;
	}

	public Context getApplicationContext() {
		return applicationContext;
	}

	public void setApplicationContext(Context applicationContext) {
		this.applicationContext = applicationContext;
	}

	public JSONObject getCustomConfig() {
		return customConfig;
	}

	public void setCustomConfig(JSONObject customConfig) {
		this.customConfig = customConfig;
	}

	public void setSyAccount(SyAccount account) {
		this.syAccount = account;
	}

	public SyAccount getSwitchAccount() {
		return switchAccount;
	}

	public void setSwitchAccount(SyAccount switchAccount) {
		this.switchAccount = switchAccount;
	}

	public String getSDKUserID() {
		// null until setSyAccount has stored an account; getUserID behaves the same.
		return syAccount == null ? null : syAccount.getSdkUserID();
	}

	public String getUserID() {
		return syAccount == null ? null : syAccount.getUserID();
	}

	public boolean getIsSdkLogout() {
		return isSdkLogout;
	}

	public void setIsSdkLogout(boolean isSdkLogout) {
		this.isSdkLogout = isSdkLogout;
	}

	public boolean isNeedInitFinish() {
		return needInitFinish;
	}

	public boolean isInitFinish() {
		return initFinish;
	}

	// The game calls this before login when it will report the end of its own init.
	public void setNeedInitFinish() {
		needInitFinish = true;
	}

	// Remembers a login that User.login holds back until setInitFinish.
	public void setInitFinishLogin() {
		// True only when the game asked to wait and has not finished its init. For example,
		// needInitFinish true with initFinish false gives true, and any other pair gives false, so
		// a login made after setInitFinish is not held.
		initFinishLogin = needInitFinish && !initFinish;
	}

	public void setInitFinish() {
		// Set before the check, so the replayed login sees init as finished and setInitFinishLogin
		// does not hold it again.
		initFinish = true;
		if (initFinishLogin) {
			// Cleared before the replay, so a second setInitFinish does not log in twice.
			initFinishLogin = false;
			runOnMainThread(new Runnable() {
				@Override
				public void run() {
					SyUser.getInstance().login();
				}
			});
		}
	}

	public void showLoadingDialog() {
		// Dialogs must be created on the UI thread, so the work is posted there using the activity
		// from init.
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loadingDialog = new ProgressDialog(context);
				// Not cancelable, so only dismissLoadingDialog closes it; back does not.
				loadingDialog.setCancelable(false);
				loadingDialog.show();
			}
		});
	}

	public void dismissLoadingDialog() {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The null check makes a dismiss with no dialog, or a repeated dismiss, do
				// nothing.
				if (loadingDialog != null) {
					loadingDialog.dismiss();
					loadingDialog = null;
				}
			}
		});
	}

	// Closes the game: the activity's onDestroy destroys the engine's view.
	public void exit(Activity activity) {
		activity.finish();
	}

	public void StartMainActivity(Activity activity, String className) {
		Intent intent = new Intent();
		// setClassName with a Context resolves the class inside this app's own package.
		intent.setClassName(activity, className);
		activity.startActivity(intent);
		// The current activity finishes, so pressing back does not return to it.
		activity.finish();
	}

	// Lifecycle calls from the platform layer; nothing in this build listens to them.
	public void onCreate() {
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onBackPressed() {
	}

	public void onConfigurationChanged(Configuration newConfig) {
	}

	public void onDestroy() {
	}

	public void onDetachedFromWindow() {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onPause() {
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	public void onRestart() {
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onStart() {
	}

	public void onStop() {
	}

	public void onWindowFocusChanged(boolean hasFocus) {
	}
}
