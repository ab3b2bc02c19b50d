/*
 * Streams plat.xml from the assets through a pull parser and passes the trimmed text of the first
 * plat element to the listener. Any read or parse error goes to fail instead, and success is never
 * called after fail.
 */
package com.dravirel.project;

import android.content.Context;
import android.util.Xml;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads the pay platform name from the plat element of assets/plat.xml.
 */
public class ParseXml {

	// success(text), success("") when the file has no plat, fail(message) when it can't be read.
	public static void getPlat(Context context, httpListener listener) {
		String plat = "";
		try (InputStream in = context.getAssets().open("plat.xml")) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type == XmlPullParser.START_TAG && "plat".equals(parser.getName())) {
					// nextText reads the element's text content, and break stops at the first
					// plat, so any later plat is ignored.
					plat = parser.nextText().trim();
					break;
				}
			}
		} catch (Exception e) {
			// e.toString carries the exception's class name and message.
			listener.fail(e.toString());
			return;
		}
		listener.success(plat);
	}
}
