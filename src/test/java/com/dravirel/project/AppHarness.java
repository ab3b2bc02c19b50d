/*
 * A JUnit rule that resets the SDK singletons, boots the manifest's launcher activity through
 * Robolectric, and lets the test play the engine. Standard output is teed into a buffer, and
 * answers picks out the engine-message lines from it. call and settle wait for HttpUtils threads
 * and then run the main looper until idle. serve starts a loopback HTTP server that records
 * request bodies, useRecordingUser installs a recording user plugin, and after restores System.out
 * and stops the server.
 */
package com.dravirel.project;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import Common.EngineActivity;

import com.dravirel.sdk.PluginManager;
import com.dravirel.sdk.SDK;
import com.dravirel.sdk.UserAdapter;
import com.dravirel.sdk.UserExtraData;
import com.dravirel.sdk.listener.CustomListener;
import com.dravirel.sdk.verify.SyToken;
import com.minisdk.sy.api.SYSDK;
import com.sun.net.httpserver.HttpServer;
import com.suyousdk.SyUser;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a phone does and plays the engine's part: the launcher activity from the
 * manifest, engine calls, the main looper run until idle, and the engine's answers read from the
 * Unity stand-in's output. As a test rule it stops after each test.
 */
public class AppHarness extends ExternalResource {

	/**
	 * Everything printed to System.out since the last answers call; TeeStream fills it.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * The real console, kept so after can restore it and TeeStream can still echo to it.
	 */
	private final PrintStream console = System.out;
	public ActivityController<? extends EngineActivity> controller;
	public EngineActivity activity;
	/**
	 * Bodies of the requests the serve server received, in arrival order.
	 */
	public final List<String> requests = new ArrayList<String>();
	/**
	 * null unless serve has run; after checks for that.
	 */
	private HttpServer server;

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	// The manifest's meta-data, changeable at run time.
	public static Bundle metaData() throws Exception {
		// Robolectric's internal package info, so changes to this bundle are seen by later
		// meta-data reads in the SDK.
		return shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).applicationInfo.metaData;
	}

	public static Intent launchIntent() {
		// The launcher intent the manifest declares, the same one a phone uses to start the app.
		return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
	}

	public EngineActivity start() throws Exception {
		return start(launchIntent());
	}

	// The SDK's singletons outlive a test: the state a test relies on is set back first.
	@SuppressWarnings("unchecked")
	public EngineActivity start(Intent launch) throws Exception {
		// Autoflush is on, so each println reaches the buffer at once.
		System.setOut(new PrintStream(new TeeStream(), true));
		SyUser.getInstance().setUserPlugin(null);
		SDK.getInstance().setSwitchAccount(null);
		SDK.getInstance().setIsSdkLogout(false);
		SYSDK.setVerifyReply(null);
		// The launcher class must extend EngineActivity; the cast is unchecked, hence the
		// suppression above.
		Class<? extends EngineActivity> launcher = (Class<? extends EngineActivity>) Class.forName(launch.getComponent().getClassName());
		// setup drives create, start, post-create, resume and visible, so the activity is fully
		// running when this returns.
		controller = Robolectric.buildActivity(launcher, launch).setup();
		activity = controller.get();
		return activity;
	}

	public void call(String method, String params) throws Exception {
		// GameCallIntoCustom receives only the params; every other name goes to the platform layer
		// as the method.
		if (method.equals("GameCallIntoCustom")) {
			activity.GameCallIntoCustom(params);
		} else {
			activity.GameCallIntoPlatform(method, params);
		}
		// Settling after every call means answers sees the replies, including those from HTTP
		// callbacks.
		settle();
	}

	// Waits for a background HTTP request, then runs the main looper until idle.
	public static void settle() throws Exception {
		// Polls every 20 ms for at most 10 seconds, and after that drains the looper anyway.
		long deadline = System.currentTimeMillis() + 10000;
		while (httpPending() && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
		}
		// idle runs every main-looper task already due, including those HttpUtils posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean httpPending() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Threads are matched by the name HttpUtils gives its worker.
			if (thread.getName().equals("HttpUtils") && thread.isAlive()) {
				return true;
			}
		}
		return false;
	}

	// The engine's answers since the last call, one "method params" line each.
	public String answers() {
		StringBuilder answers = new StringBuilder();
		for (String line : out.toString().split("\n")) {
			if (line.startsWith("UnitySendMessage SDKPlatform ")) {
				// The prefix is 29 characters long, so substring(29) leaves only the method and
				// params; for example, UnitySendMessage SDKPlatform Login ok gives Login ok.
				answers.append(line.substring(29)).append('\n');
			}
		}
		// Reset, so the next answers call sees only newer output.
		out.reset();
		return answers.toString();
	}

	// Every message a tag logged, one per line.
	public static String logs(String tag) {
		StringBuilder logs = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			logs.append(item.msg).append('\n');
		}
		return logs.toString();
	}

	// A loopback HTTP server answering every request with reply; its URL.
	public String serve(final String reply) throws Exception {
		// Port 0 lets the system pick a free port, which is read back at the end.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// Each body is recorded before the reply is sent.
			requests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			// The length is the byte count; an empty reply gives 0, which this server treats as
			// chunked, and the response still ends when the exchange closes.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		// Every path reaches the single context at /, so /switch only shapes the URL the caller
		// sees.
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/switch";
	}

	// Makes RecordingUser the configured user plugin.
	public static void useRecordingUser() {
		// Cleared first, because the list is static and outlives a test.
		RecordingUser.calls.clear();
		PluginManager.getInstance().registerPlugin("user", RecordingUser.class.getName());
		SyUser.getInstance().init();
	}

	@Override
	public void after() {
		// Restored even when the test fails, since ExternalResource calls after in a finally
		// block.
		System.setOut(console);
		if (server != null) {
			// stop(0) closes the server at once, without waiting for open exchanges.
			server.stop(0);
		}
	}

	/** A user plugin that supports no method and records the calls it gets. */
	public static class RecordingUser extends UserAdapter {
		public static final List<String> calls = new ArrayList<String>();

		/**
		 * The activity argument is ignored.
		 */
		public RecordingUser(Activity activity) {
		}

		@Override
		public boolean isSupportMethod(String method) {
			return false;
		}

		@Override
		public void logout() {
			calls.add("logout");
		}

		@Override
		public void submitExtraData(UserExtraData data) {
			calls.add("submitExtraData " + data.getDataType());
		}

		@Override
		public void loginCallBack(SyToken token, JSONObject extraObject) {
			calls.add("loginCallBack " + token.getUserID());
		}

		@Override
		public void customExtraData(String method, JSONObject data, CustomListener listener) {
			calls.add("customExtraData " + method);
			// Answers success with the same data, so a caller waiting on the listener carries on.
			listener.success(data);
		}
	}

	private class TeeStream extends java.io.OutputStream {
		@Override
		public void write(int b) {
			// A single byte goes through the array path, so both targets get every byte.
			write(new byte[] {(byte) b}, 0, 1);
		}

		@Override
		public void write(byte[] b, int off, int len) {
			// Each write goes into the buffer for answers and also to the real console.
			out.write(b, off, len);
			console.write(b, off, len);
		}
	}
}
