/*
 * Starts UnityPlayerActivity through the harness and checks what start-up sets up from the
 * meta-data: the channel SDK, the miss-order handler, the user plugin, the pay and help plugin
 * class names and the screen orientation. It also covers the duplicate-launch guard, how the Unity
 * view is resized on a configuration change, and the AuthActivity gate that hands over to the main
 * activity. No @Before is used, so each test can change meta-data before starting the activity
 * itself.
 */
package com.dravirel.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.dravirel.channel.VivoUser;
import com.dravirel.sdk.AuthActivity;
import com.dravirel.sdk.PluginManager;
import com.suyousdk.SyUser;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Rule
	public final AppHarness engine = new AppHarness();


	@Test
	public void startInitialisesTheChannelAndTheSdkFromTheConfig() throws Exception {
		UnityPlayerActivity activity = (UnityPlayerActivity) engine.start();

		assertTrue(AppHarness.logs("VivoUnionSDK").contains("initSdk appId=100000001"));
		assertNotNull(VivoUnionSDK.getMissOrderEventHandler());
		assertTrue(SyUser.getInstance().getIUser() instanceof VivoUser);
		assertEquals("com.dravirel.channel.VivoPay", PluginManager.getInstance().getPlugin("pay"));
		assertEquals("com.dravirel.channel.Help", PluginManager.getInstance().getPlugin("help"));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void orientationIsPortraitUnlessTheConfigSaysLandscape() throws Exception {
		// Setting orientation_name before start is enough to change the result; the default config
		// gives landscape, as the first test shows.
		AppHarness.metaData().putString("orientation_name", "portrait");
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, engine.start().getRequestedOrientation());
	}

	@Test
	public void aSecondLauncherStartThatIsNotTaskRootFinishes() throws Exception {
		// Built without the harness and marked as not the task root before create(), so the
		// activity must finish during create itself.
		ActivityController<UnityPlayerActivity> second = Robolectric.buildActivity(UnityPlayerActivity.class, AppHarness.launchIntent());
		shadowOf(second.get()).setIsTaskRoot(false);
		second.create();
		assertTrue(second.get().isFinishing());
	}

	@Test
	public void unityViewSizeOnlyGrowsAndItsHeightIsCappedAtTheScreen() throws Exception {
		UnityPlayerActivity activity = (UnityPlayerActivity) engine.start();
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		DisplayMetrics screen = activity.getResources().getDisplayMetrics();
		// The view is laid out 100 pixels past the screen in both directions, then shrunk to 10x10
		// before the configuration change; the kept width shows the size never shrinks, and the
		// height shows it is cut back to heightPixels.
		view.layout(0, 0, screen.widthPixels + 100, screen.heightPixels + 100);
		activity.onWindowFocusChanged(true);
		view.layout(0, 0, 10, 10);

		activity.onConfigurationChanged(activity.getResources().getConfiguration());

		assertEquals(screen.widthPixels + 100, view.getLayoutParams().width);
		assertEquals(screen.heightPixels, view.getLayoutParams().height);
	}

	@Test
	public void authGateStartsTheMainActivityAndFinishes() {
		AuthActivity gate = Robolectric.buildActivity(AuthActivity.class).setup().get();
		gate.StartMainActivity();
		Intent started = shadowOf(gate).getNextStartedActivity();
		assertEquals(UnityPlayerActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(gate.isFinishing());
	}
}
