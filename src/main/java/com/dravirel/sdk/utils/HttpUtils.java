/*
 * startHttpPost starts a thread named HttpUtils, the name AppHarness.settle watches for. That
 * thread calls post and hands the outcome to a Handler bound to the main looper, and any
 * exception, including a status other than 200, becomes onError. post joins the map into pairs
 * separated by &, URL-encodes each key and value in UTF-8, writes them, and reads the whole reply
 * as UTF-8. The IHttpListener overload turns onError into fail with an empty string.
 */
package com.dravirel.sdk.utils;

import android.os.Handler;
import android.os.Looper;

import com.dravirel.sdk.Constants;
import com.dravirel.sdk.listener.IHttpListener;
import com.dravirel.sdk.log.SyLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * One form-encoded POST on a background thread; the answer or the failure reaches the caller on
 * the main thread.
 */
public class HttpUtils {

	public interface HttpCallback {
		void onError();

		void onFinished(String response);
	}

	public static void startHttpPost(String url, Map params, final IHttpListener listener) {
		startHttpPost(url, params, new HttpCallback() {
			@Override
			public void onError() {
				listener.fail("");
			}

			@Override
			public void onFinished(String response) {
				listener.response(response);
			}
		});
	}

	public static void startHttpPost(final String url, final Map params, final HttpCallback callback) {
		// Created on the calling thread but bound to the main looper, so callbacks land on the
		// main thread whichever thread called this.
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final String response = post(url, params);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callback.onFinished(response);
						}
					});
				} catch (Exception e) {
					SyLog.e(Constants.DEBUG_LOGTAG, "startHttpPost " + url + ": " + e);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callback.onError();
						}
					});
				}
			}
		}, "HttpUtils").start();
	}

	private static String post(String url, Map params) throws Exception {
		StringBuilder body = new StringBuilder();
		// Pairs follow the map's iteration order; for example, a map yielding a=1 then b=x y
		// produces a=1&b=x+y, since URLEncoder turns a space into +.
		for (Object key : params.keySet()) {
			if (body.length() > 0) {
				body.append('&');
			}
			// String.valueOf turns a null key or value into the text null.
			body.append(URLEncoder.encode(String.valueOf(key), "UTF-8")).append('=')
					.append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod("POST");
			// The connect and read steps each time out after 10 seconds, and a timeout ends in
			// onError.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body.toString().getBytes("UTF-8"));
			}
			// Any status other than 200, even another 2xx, is treated as a failure.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new Exception("HTTP " + connection.getResponseCode());
			}
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream text = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
					text.write(buffer, 0, n);
				}
				return text.toString("UTF-8");
			}
		} finally {
			// disconnect runs on success and on every failure path.
			connection.disconnect();
		}
	}
}
