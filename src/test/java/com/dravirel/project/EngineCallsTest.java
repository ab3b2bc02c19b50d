/*
 * Drives the app the way the game engine would: each test sends a method name and a JSON payload
 * through the AppHarness rule. It then checks what came back to the engine through answers(), what
 * the channel and server SDKs logged, which dialogs, permissions and activities Robolectric
 * recorded, and which files were written. The harness is started before every test, and tests that
 * need the recording user plugin or other meta-data switch it before making their calls. The photo
 * tests follow the one flow that leaves the main activity: the engine call starts PhotoView, which
 * is then built on its own and fed a result.
 */
package com.dravirel.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.suyousdk.SyUser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class EngineCallsTest {

	/**
	 * Role fields shared by the SubmitExtendData tests, written without braces so each test can
	 * wrap them with its own type and optional vip; leaving vip out is how the incomplete-data
	 * case is built.
	 */
	private static final String ROLE = "\"user_id\":\"u1\",\"real_server\":1,\"server_name\":\"S1\",\"role_id\":\"r1\","
			+ "\"role_name\":\"Hero\",\"reg_time\":12345,\"role_level\":\"3\",\"balance\":5";
	@Rule
	public final AppHarness engine = new AppHarness();

	@Before
	public void start() throws Exception {
		engine.start();
	}


	@Test
	public void submitExtendDataReportsTheRoleToVivo() throws Exception {
		engine.call("SubmitExtendData", "{\"type\":102," + ROLE + ",\"vip\":2}");
		// The greedy (?s) pattern removes everything up to the last newline that is followed by
		// reportRoleInfo, so only the final report line is compared; it shows real_server 1
		// becoming serviceAreaId=1 and role_level "3" becoming roleLevel=3.
		assertEquals("reportRoleInfo roleId=r1 roleLevel=3 roleName=Hero serviceAreaId=1 serviceAreaName=S1\n", AppHarness.logs("VivoUnionSDK").replaceAll("(?s).*\n(?=reportRoleInfo)", ""));
	}

	@Test
	public void submitExtendDataWithTheSwitchOnAlsoReportsToTheSdkServer() throws Exception {
		// With the sy_switch meta-data value set, the same call also logs regTrack and a
		// roleDataUpload whose accname is null, because no account has logged in.
		AppHarness.metaData().putString("sy_switch", "true");
		engine.call("SubmitExtendData", "{\"type\":102," + ROLE + ",\"vip\":2}");
		String logs = AppHarness.logs("SYSDK");
		assertTrue(logs.contains("regTrack"));
		assertTrue(logs.contains("roleDataUpload {accname=null, roleId=r1, roleName=Hero, serverId=1, serverName=S1, level=3, regTime=12345}"));
	}

	@Test
	public void submitExtendDataMapsTheGameTypesAndDropsIncompleteData() throws Exception {
		// The recording user plugin lists every call it receives, so the mapping from game type to
		// submitExtraData code can be read straight from the list.
		AppHarness.useRecordingUser();
		String[] types = {"101", "102", "103", "104", "105", "106", "\"107\""};
		for (String type : types) {
			engine.call("SubmitExtendData", "{\"type\":" + type + "," + ROLE + ",\"vip\":2}");
		}
		engine.call("SubmitExtendData", "{\"type\":102," + ROLE + "}");
		engine.call("SubmitExtendData", "{\"type\":\"x\"," + ROLE + ",\"vip\":2}");
		// Seven type values, including "107" given as a string, yield only five calls, so two
		// types map to nothing and two share the code 36; the call without vip and the one whose
		// type is not a number add no entry.
		assertEquals("[submitExtraData 33, submitExtraData 34, submitExtraData 35, submitExtraData 36, submitExtraData 36]",
				AppHarness.RecordingUser.calls.toString());
	}

	@Test
	public void sdkExitAsksVivoAndAConfirmedExitClosesTheGame() throws Exception {
		// The first exit is refused with the negative button and the activity stays alive; the
		// second is confirmed and finishes it; neither path answers the engine.
		engine.call("SDKExit", "{}");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// settle() runs before each check so that work triggered by the click has completed before
		// the activity state is read.
		AppHarness.settle();
		assertFalse(engine.activity.isFinishing());

		engine.call("SDKExit", "{}");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHarness.settle();
		assertTrue(engine.activity.isFinishing());
		assertEquals("", engine.answers());
	}

	@Test
	public void sdkExitWithoutChannelExitAsksTheEngineToExit() throws Exception {
		// With the recording user in place of the channel user, SDKExit answers the engine with
		// ExitGameRequest and an empty object instead of showing a dialog.
		AppHarness.useRecordingUser();
		engine.call("SDKExit", "{}");
		assertEquals("ExitGameRequest {}\n", engine.answers());
	}

	@Test
	public void audioPermissionIsReportedOnlyWhenGranted() throws Exception {
		// Without the permission the call only asks for RECORD_AUDIO and answers nothing; once
		// Robolectric grants it, the same call answers RequestAudioPermission 1 straight away.
		engine.call("RequestAudioPermission", "");
		assertEquals("", engine.answers());
		ShadowActivity.PermissionsRequest asked = shadowOf(engine.activity).getLastRequestedPermission();
		assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);

		shadowOf(AppHarness.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		engine.call("RequestAudioPermission", "");
		assertEquals("RequestAudioPermission 1\n", engine.answers());
	}

	@Test
	public void fcmGoesToTheUserPluginWithMinAsText() throws Exception {
		AppHarness.useRecordingUser();
		// The integer min 30 reaches the engine as the string "30", after the user plugin gets
		// customExtraData fcm; an empty object makes no plugin call, so the list stays at one
		// entry.
		engine.call("FCM", "{\"min\":30}");
		assertEquals("[customExtraData fcm]", AppHarness.RecordingUser.calls.toString());
		assertEquals("FCMRequest {\"min\":\"30\"}\n", engine.answers());

		engine.call("FCM", "{}");
		assertEquals(1, AppHarness.RecordingUser.calls.size());
	}

	@Test
	public void phonePhotoWritesThePickedImageAtTheAskedSize() throws Exception {
		File folder = Files.createTempDirectory("photo").toFile();
		PhotoView view = openPhotoView("choosePhoto", folder);
		Intent pick = shadowOf(view).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 200x100 PNG is served for the picked content URI, and the written file must be 64x48,
		// the imageWidth and imageHeight of the request, so the picture is scaled to the asked
		// size without keeping its 2:1 shape.
		Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri picked = Uri.parse("content://media/external/images/media/7");
		shadowOf(AppHarness.app().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
		shadowOf(view).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

		Bitmap written = BitmapFactory.decodeFile(new File(folder, "sub/head.png").getPath());
		assertEquals(64, written.getWidth());
		assertEquals(48, written.getHeight());
		assertTrue(view.isFinishing());
	}

	@Test
	public void phonePhotoFromTheCameraIsWrittenAndACancelWritesNothing() throws Exception {
		File folder = Files.createTempDirectory("photo").toFile();
		PhotoView camera = openPhotoView("takePhoto", folder);
		Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// The camera result carries a 30x30 bitmap in the data extra, yet the file is still
		// written 64 pixels wide; a cancelled pick with no result intent creates nothing, not even
		// the sub folder, but PhotoView still finishes.
		shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)));
		assertEquals(64, BitmapFactory.decodeFile(new File(folder, "sub/head.png").getPath()).getWidth());

		File other = Files.createTempDirectory("photo").toFile();
		PhotoView cancelled = openPhotoView("choosePhoto", other);
		shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertFalse(new File(other, "sub").exists());
		assertTrue(cancelled.isFinishing());
	}

	/**
	 * Sends the PhonePhoto request with imagePath pointing at a sub folder that does not exist
	 * yet, checks that the main activity started PhotoView, and builds PhotoView from that same
	 * intent so its extras are present in onCreate.
	 */
	private PhotoView openPhotoView(String func, File folder) throws Exception {
		engine.call("GameCallIntoCustom", "{\"module\":\"PhonePhoto\",\"func\":\"" + func + "\",\"imagePath\":\""
				+ new File(folder, "sub").getPath() + "\",\"imageName\":\"head.png\",\"imageWidth\":\"64\",\"imageHeight\":\"48\"}");
		Intent intent = shadowOf(engine.activity).getNextStartedActivity();
		assertEquals(PhotoView.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(PhotoView.class, intent).setup().get();
	}

	@Test
	public void gameCenterLaunchIsRecognisedAndOpened() throws Exception {
		// customCheck is false after a normal launch and true once the activity is started again
		// with the fromPackage extra; OpenGameCenter then starts a vivogame URI that carries the
		// package name com.dravirel.lzzq.parent twice.
		assertFalse(SyUser.getInstance().customCheck(""));
		engine.start(AppHarness.launchIntent().putExtra("fromPackage", "com.vivo.game"));
		assertTrue(SyUser.getInstance().customCheck(""));

		SyUser.getInstance().customExtraData("OpenGameCenter");
		Intent open = shadowOf(engine.activity).getNextStartedActivity();
		assertEquals("vivogame://game.vivo.com/openjump?j_type=1&pkgName=com.dravirel.lzzq.parent&t_from=Privilege_com.dravirel.lzzq.parent",
				open.getDataString());
	}
}
