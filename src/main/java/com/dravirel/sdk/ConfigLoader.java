/*
 * Opens a named asset and returns it either as a map of key=value pairs or as one UTF-8 string.
 * Both methods log IO failures through SyLog and fall back to an empty map or to null rather than
 * throwing.
 */
package com.dravirel.sdk;

import android.content.Context;

import com.dravirel.sdk.log.SyLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Reads configuration files from the assets.
 */
public class ConfigLoader {

	// key=value lines; an empty map when the asset is missing.
	public static Map loadMap(Context context, String name) {
		Map map = new HashMap();
		try (InputStream in = context.getAssets().open(name)) {
			Properties properties = new Properties();
			// Properties.load reads the stream as ISO 8859-1 and accepts = or : as separators, #
			// or ! for comments, and backslash escapes.
			properties.load(in);
			map.putAll(properties);
		} catch (IOException e) {
			SyLog.e(Constants.DEBUG_LOGTAG, "loadMap " + name + ": " + e);
		}
		return map;
	}

	// The whole text; null when the asset is missing.
	public static String loadText(Context context, String name) {
		try (InputStream in = context.getAssets().open(name)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Bytes are collected first and decoded once, so a multi-byte character split across
			// two reads still decodes whole.
			for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} catch (IOException e) {
			SyLog.e(Constants.DEBUG_LOGTAG, "loadText " + name + ": " + e);
			return null;
		}
	}
}
