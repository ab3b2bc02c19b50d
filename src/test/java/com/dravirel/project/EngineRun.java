/*
 * Replays a text file of engine calls against the harness and prints, after each call, the toasts,
 * dialogs, started activities and finishing state that the call caused; it asserts nothing.
 */
package com.dravirel.project;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: runs the app under Robolectric and plays the engine's part with the calls in the file
 * named by -Dcalls, one "Method JSON" line each, printing what a person would see after each.
 * mvn -q test -Dtest=EngineRun -Dcalls=stubs/com/unity3d/player/sample_calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class EngineRun {

	@Test
	public void run() throws Exception {
		AppHarness engine = new AppHarness();
		engine.start();
		int toasts = 0;
		int dialogs = 0;
		// Without -Dcalls the sample_calls.txt path is read; blank lines and lines beginning with
		// # are skipped.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "stubs/com/unity3d/player/sample_calls.txt")))) {
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			System.out.println("> " + line);
			// Text before the first space is the method name and the rest is the payload, so a
			// bare line such as SDKExit becomes a call with an empty payload.
			int space = line.indexOf(' ');
			engine.call(space < 0 ? line : line.substring(0, space), space < 0 ? "" : line.substring(space + 1));
			// toasts and dialogs count what has already been printed, so only output from this
			// call is reported; started activities are drained from their queue for the same
			// reason.
			if (ShadowToast.shownToastCount() > toasts) {
				toasts = ShadowToast.shownToastCount();
				System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
			}
			for (; dialogs < ShadowDialog.getShownDialogs().size(); dialogs++) {
				Dialog dialog = ShadowDialog.getShownDialogs().get(dialogs);
				if (dialog instanceof AlertDialog) {
					System.out.println("  dialog: " + shadowOf((AlertDialog) dialog).getTitle() + " / " + shadowOf((AlertDialog) dialog).getMessage());
				} else {
					System.out.println("  dialog: " + dialog.getClass().getSimpleName());
				}
			}
			for (Intent started = shadowOf(AppHarness.app()).getNextStartedActivity(); started != null; started = shadowOf(AppHarness.app()).getNextStartedActivity()) {
				System.out.println("  activity started: " + started);
			}
			if (engine.activity.isFinishing()) {
				System.out.println("  activity finished");
			}
		}
		// The other tests use the harness as a @Rule; here it is built by hand, so its after() is
		// called explicitly at the end.
		engine.after();
	}
}
