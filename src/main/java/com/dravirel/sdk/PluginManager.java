/*
 * Keeps a process-wide registry that maps plugin type names to class names and builds plugin
 * instances from it by reflection. loadPluginConfig fills the registry from sy_plugin_config.xml,
 * then adds the help entry and may post to the switch URL. createPlugin reads the registry, so it
 * finds nothing before loading or registering. Failures are printed or logged and come back as
 * null, false or an empty Bundle instead of thrown exceptions.
 */
package com.dravirel.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Xml;

import com.dravirel.sdk.log.SyLog;
import com.dravirel.sdk.utils.HttpUtils;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@SuppressLint({"UseSparseArrays"})
public class PluginManager {

	private static PluginManager instance;
	// Plugin type to fully qualified class name; a later put for the same type overwrites the
	// earlier one.
	private Map<String, String> plugins = new HashMap<String, String>();

	public static PluginManager getInstance() {
		if (instance == null)
			instance = new PluginManager();
		return instance;
	}

	// Returns the application's manifest meta-data. It gives a new empty Bundle when the package
	// manager or name is missing, the package is not found, the meta-data is null, or any runtime
	// exception occurs.
	public Bundle getAppMetaData(Context context) {

		try {
			PackageManager packageManager = context.getPackageManager();
			String packageName = context.getPackageName();
			if ((packageManager == null) || (packageName == null)) {
				return new Bundle();
			}
			try {
				ApplicationInfo appInfo = packageManager.getApplicationInfo(
						packageName, PackageManager.GET_META_DATA);
				if (appInfo.metaData != null) {
					return appInfo.metaData;
				}
			} catch (PackageManager.NameNotFoundException e) {
				return new Bundle();
			}
		} catch (RuntimeException e) {
			return new Bundle();
		}
		return new Bundle();
	}

	public String getPlugin(String pluginId) {
		return !this.plugins.containsKey(pluginId) ? null
				: this.plugins.get(pluginId);
	}

	// Records the mapping only if Class.forName can load the class; otherwise it prints the trace
	// and returns false, leaving the registry unchanged.
	public boolean registerPlugin(String pluginId, String pluginMainClass) {
		boolean loaded = false;
		try {
			Class.forName(pluginMainClass);
			loaded = true;
		} catch (ClassNotFoundException pluginException) {
			pluginException.printStackTrace();
		}
		if (loaded) {
			this.plugins.put(pluginId, pluginMainClass);
			return true;
		} else {
			return false;
		}
	}
	
	public SDKParams loadSdkParams(Context context) {
		Map params = ConfigLoader.loadMap(context,"sy_params_config.cfg");
		return new SDKParams(params);
	}

	public Object createPlugin(String type) {
		Class pluginClass;
		try {
			if (!this.plugins.containsKey(type))
				return null;
			String pluginClassName = this.plugins.get(type);
			pluginClass = Class.forName(pluginClassName);

		} catch (ClassNotFoundException e) {
			SyLog.e("SDKDelegate", "initPlugin forName="+e.toString());
			e.printStackTrace();
			return null;
		} 
		try {
			Object instance = null;
			// Type help needs a constructor taking Context and gets the application context; any
			// other type needs a constructor taking Activity.
			if(type.equals("help"))
			{
				instance = pluginClass.getDeclaredConstructor(Context.class).newInstance(SDK.getInstance().getApplicationContext());
			}
			else
				instance = pluginClass.getDeclaredConstructor(Activity.class).newInstance(SDK.getInstance().getContext());
			return instance;
		} catch (InvocationTargetException e) {			
			// Unwraps the exception thrown inside the plugin constructor so the log shows its real
			// cause.
			Throwable targetException= e.getTargetException();
			targetException.printStackTrace();
			SyLog.e("SDKDelegate", "initPlugin Constructor="+targetException.toString());		
		} catch (Exception e) {
			SyLog.e("SDKDelegate", "initPlugin Constructor="+e.toString());	
			e.printStackTrace();
		}
		return null;
	}

	// Like createPlugin but for any class name, always through an Activity constructor; returns
	// null when loading or construction fails.
	public Object loadClassInstance(String className) {
		Class clazz;
		Object instance = null;
		try {
			clazz = Class.forName(className);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return instance;
		}
		try {
			instance = clazz.getDeclaredConstructor(
					Activity.class).newInstance(SDK.getInstance().getContext());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return instance;
	}

	public void loadPluginConfig(Context context) {
		String xmlFile = ConfigLoader.loadText(context,"sy_plugin_config.xml");
		if (xmlFile != null) {
			XmlPullParser parser = Xml.newPullParser();
			String clazzName = null;			
			String service = null;
			try {
				parser.setInput(new StringReader(xmlFile));

				// For each plugin start tag, the first attribute is taken as the class name and
				// the second as the type key, by position and not by attribute name.
				for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT;  type = parser.next()) {
					switch (type) {
					default:
						break;
					case XmlPullParser.START_TAG:
						if ("plugin".equals(parser.getName())) {
							clazzName = parser.getAttributeValue(0);
							service = parser.getAttributeValue(1);
							plugins.put(service, clazzName);
						}
						break;
					}
				}
				// Added after parsing, so it replaces any help entry from the XML; skipped if
				// parsing throws.
				plugins.put("help", "com.dravirel.channel.Help");
				String switchURL = SDK.getInstance().getSwitchURL();
				// With a switch URL, posts the channel as package_id with sy_type user;
				// SwitchConfigListener handles the reply.
				if(switchURL!=null){
					Map params = new HashMap();
					params.put("package_id", SDK.getInstance().getChannel());
					params.put("sy_type", "user");
					HttpUtils.startHttpPost(switchURL,params,new SwitchConfigListener(this));
				}
			} catch (XmlPullParserException pullParserException) {
				pullParserException.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
