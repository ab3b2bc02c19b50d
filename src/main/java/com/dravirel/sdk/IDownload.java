/*
 * Adds to IPlugin one call that takes a URL and two boolean options.
 */
package com.dravirel.sdk;

//下载插件接口
public interface IDownload extends IPlugin {

	public void download(String url, boolean showProgress, boolean autoInstall);
}
