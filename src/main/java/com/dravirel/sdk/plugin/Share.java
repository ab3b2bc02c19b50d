/*
 * Wraps the "share" plugin from PluginManager as an IShare and forwards share and isSupport to it.
 */
package com.dravirel.sdk.plugin;

import android.util.Log;

import com.dravirel.sdk.GameConfig;
import com.dravirel.sdk.IShare;
import com.dravirel.sdk.PluginManager;

public class Share {
	private static Share instance;
	private IShare shareDelegate;
	private Share channelShare;

	private boolean isPluginReady() {
		if (this.shareDelegate == null) {
			Log.e("SDKDelegate",
					"The share plugin is not inited or inited failed.");
			return false;
		}

		return true;
	}

	public static Share getInstance() {
		if (instance == null) {
			instance = new Share();
		}
		return instance;
	}

	/**
	 * Each cast sits in its own try, so a plugin of the wrong type leaves that field null instead
	 * of failing init. A null shareDelegate turns share into a logged no-op.
	 */
	public void init() {
		Object plugin = PluginManager.getInstance().createPlugin("share");
		try {
			this.shareDelegate = ((IShare) plugin);
		} catch (Exception e) {
		}

		try {
			this.channelShare = ((Share) plugin);
		} catch (Exception e) {
		}
	}

	public boolean isSupport(String funName) {
		return isPluginReady() ? this.shareDelegate.isSupportMethod(funName)
				: false;
	}

	public void share(final GameConfig extraInfo) {
		if (!isPluginReady()) {
			return;
		}

		this.shareDelegate.share(extraInfo);
	}
}
