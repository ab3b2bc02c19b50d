/*
 * Contract for share plugins, which share from a GameConfig.
 */
package com.dravirel.sdk;

//分享插件接口
public interface IShare extends IPlugin {

	static final String PLUGIN_TYPE = "share";
	
	public void share(GameConfig gameDef);
}
