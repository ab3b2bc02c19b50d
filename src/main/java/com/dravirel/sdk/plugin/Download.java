/*
 * Holds the single download plugin that PluginManager creates under the "download" key and passes
 * download requests and support queries to it. Until init has produced a plugin, download logs an
 * error and does nothing, and isSupport logs an error and returns false.
 */
package com.dravirel.sdk.plugin;

import android.util.Log;

import com.dravirel.sdk.IDownload;
import com.dravirel.sdk.PluginManager;

public class Download {
	private static Download instance;
	private IDownload downloader;

	private boolean isPluginReady() {
		if (this.downloader == null) {
			Log.e("SDKDelegate",
					"The download plugin is not inited or inited failed.");
			return false;
		}

		return true;
	}

	public static Download getInstance() {
		if (instance == null) {
			instance = new Download();
		}
		return instance;
	}

	public void download(String url, boolean showProgress,
			boolean autoInstall) {
		if (!isPluginReady()) {
			return;
		}

		this.downloader.download(url, showProgress, autoInstall);
	}

	public void init() {
		this.downloader = ((IDownload) PluginManager.getInstance()
				.createPlugin("download"));
	}

	public boolean isSupport(String funName) {
		return isPluginReady() ? this.downloader.isSupportMethod(funName)
				: false;
	}
}
