package com.dravirel.project;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import Common.EngineActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Starts the app as a phone does and plays the engine's part: the launcher activity from the
 * manifest, engine calls, the main looper run until idle, and the engine's answers read from the
 * Unity stand-in's output.
 */
public class AppHarness {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream console = System.out;
	public ActivityController<? extends EngineActivity> controller;
	public EngineActivity activity;

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	// The manifest's meta-data, changeable at run time.
	public static Bundle metaData() throws Exception {
		return shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).applicationInfo.metaData;
	}

	@SuppressWarnings("unchecked")
	public EngineActivity start() throws Exception {
		System.setOut(new PrintStream(new TeeStream(), true));
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		Class<? extends EngineActivity> launcher = (Class<? extends EngineActivity>) Class.forName(launch.getComponent().getClassName());
		controller = Robolectric.buildActivity(launcher, launch).setup();
		activity = controller.get();
		return activity;
	}

	public void call(String method, String params) throws Exception {
		if (method.equals("GameCallIntoCustom")) {
			activity.GameCallIntoCustom(params);
		} else {
			activity.GameCallIntoPlatform(method, params);
		}
		settle();
	}

	// Waits for a background HTTP request, then runs the main looper until idle.
	public static void settle() throws Exception {
		long deadline = System.currentTimeMillis() + 10000;
		while (httpPending() && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static boolean httpPending() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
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
				answers.append(line.substring(29)).append('\n');
			}
		}
		out.reset();
		return answers.toString();
	}

	public void stop() {
		System.setOut(console);
	}

	private class TeeStream extends java.io.OutputStream {
		@Override
		public void write(int b) {
			out.write(b);
			console.write(b);
		}
	}
}
