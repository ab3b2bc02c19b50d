/*
 * Checks the SDK's rules around the channel: missed orders are confirmed by the server before
 * being reported complete, and verification replies reach a VerifyListener. Analytics, download
 * and share plugins are found from meta-data or from registration, and the anti-addiction check
 * asks the server only in some cases. SYSDK.setVerifyReply sets what the following server checks
 * return; with null they fail.
 */
package com.dravirel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dravirel.project.AppHarness;
import com.dravirel.sdk.listener.VerifyListener;
import com.dravirel.sdk.plugin.Analytics;
import com.dravirel.sdk.plugin.Download;
import com.dravirel.sdk.plugin.Help;
import com.dravirel.sdk.plugin.Share;
import com.minisdk.sy.api.SYSDK;
import com.suyousdk.SySdk;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SdkRulesTest {

	/**
	 * The SDK creates the plugin instances from class names, so a static list is the one place
	 * that both they and the test can reach; start() empties it so entries do not carry over
	 * between tests.
	 */
	static final List<String> calls = new ArrayList<String>();
	@Rule
	public final AppHarness engine = new AppHarness();

	@Before
	public void start() throws Exception {
		calls.clear();
	}


	@Test
	public void missedOrdersConfirmedByTheServerAreReportedComplete() throws Exception {
		engine.start();
		SYSDK.setVerifyReply("{\"list\":[\"t2\"]}");
		// Both missed orders go to initVerity as a JSON string keyed by index,
		// {"0":"t1","1":"t2"}, but only t2, which the reply lists, is reported complete.
		VivoUnionSDK.getMissOrderEventHandler().process(Arrays.asList(new OrderResultInfo("cp1", "t1"), new OrderResultInfo("cp2", "t2")));
		AppHarness.settle();
		assertTrue(AppHarness.logs("SYSDK").contains("initVerity {\"missOrder\":\"{\\\"0\\\":\\\"t1\\\",\\\"1\\\":\\\"t2\\\"}\",\"cpId\":\"vivo\"}"));
		assertTrue(AppHarness.logs("VivoUnionSDK").endsWith("reportOrderComplete [t2]\n"));

		// An empty list sends nothing, and with no reply t3 is not completed: after three process
		// calls there are two initVerity lines and still one reportOrderComplete.
		VivoUnionSDK.getMissOrderEventHandler().process(Collections.<OrderResultInfo>emptyList());
		SYSDK.setVerifyReply(null);
		VivoUnionSDK.getMissOrderEventHandler().process(Arrays.asList(new OrderResultInfo("cp3", "t3")));
		AppHarness.settle();
		assertEquals(1, AppHarness.logs("VivoUnionSDK").split("reportOrderComplete").length - 1);
		assertEquals(2, AppHarness.logs("SYSDK").split("initVerity").length - 1);
	}

	@Test
	public void verificationAnswersTheListenerWithTheServersReplyOrItsFailure() throws Exception {
		engine.start();
		VerifyListener listener = new VerifyListener() {
			@Override
			public void success(JSONObject object) {
				calls.add("success " + object);
			}

			@Override
			public void fail(String msg) {
				calls.add("fail " + msg);
			}
		};
		// A reply reaches success as the parsed object; a null reply gives fail with its message
		// and a toast that wraps the message in dashes.
		SYSDK.setVerifyReply("{\"signature\":\"s1\"}");
		SySdk.getInstance().verify(new JSONObject(), listener);
		SYSDK.setVerifyReply(null);
		SySdk.getInstance().verify(new JSONObject(), listener);
		AppHarness.settle();

		assertEquals("[success {\"signature\":\"s1\"}, fail 失败]", calls.toString());
		assertEquals("---失败---", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Records each role event prefixed with getName(), so calls from the two listed plugins can be
	 * told apart in the shared list.
	 */
	public static class FirstAnalytics extends AnalyticsAdapter {
		public FirstAnalytics(Activity activity) {
		}

		@Override
		public String getName() {
			return "first";
		}

		@Override
		public void register(String accountId) {
			calls.add(getName() + " register " + accountId);
		}

		@Override
		public void create_role(String roleID, String roleName) {
			calls.add(getName() + " create_role " + roleID);
		}

		@Override
		public void enter_game(String roleID, String roleName) {
			calls.add(getName() + " enter_game " + roleID);
		}

		@Override
		public void level_up(String roleID, String roleName, String roleLevel) {
			calls.add(getName() + " level_up " + roleLevel);
		}

		@Override
		public void exit_role(String roleID, String roleName) {
			calls.add(getName() + " exit_role " + roleID);
		}
	}

	/**
	 * Inherits every recording method and changes only the name, which is enough to show that both
	 * plugins receive each event.
	 */
	public static class SecondAnalytics extends FirstAnalytics {
		public SecondAnalytics(Activity activity) {
			super(activity);
		}

		@Override
		public String getName() {
			return "second";
		}
	}

	@Test
	public void analyticsPluginsFromTheMetaDataGetTheRoleEventsInListOrder() throws Exception {
		// analytic_list is a comma-separated list of class names; both classes are created at
		// start, getAnalytics finds one by name, and an unknown name still returns an object.
		AppHarness.metaData().putString("analytic_list", FirstAnalytics.class.getName() + "," + SecondAnalytics.class.getName());
		engine.start();
		assertTrue(Analytics.getInstance().getAnalytics("second") instanceof SecondAnalytics);
		assertNotNull(Analytics.getInstance().getAnalytics("none"));

		// With no account set, register receives null. Types 102 to 106 give register and
		// create_role for 102, enter_game for 103, level_up with the level for 104, nothing for
		// 105 and exit_role for 106, each sent to first and then to second.
		SDK.getInstance().setSyAccount(null);
		for (int type = 102; type <= 106; type++) {
			engine.call("SubmitExtendData", "{\"type\":" + type + ",\"user_id\":\"u1\",\"real_server\":1,\"server_name\":\"S1\",\"role_id\":\"r"
					+ type + "\",\"role_name\":\"Hero\",\"reg_time\":1,\"role_level\":\"L" + type + "\",\"balance\":5,\"vip\":0}");
		}
		assertEquals("[first register null, first create_role r102, second register null, second create_role r102,"
				+ " first enter_game r103, second enter_game r103, first level_up L104, second level_up L104,"
				+ " first exit_role r106, second exit_role r106]", calls.toString());
	}

	/**
	 * One class serves as both the download and the share plugin and reports every method as
	 * supported.
	 */
	public static class RecordingDownload implements IDownload, IShare {
		public RecordingDownload(Activity activity) {
		}

		@Override
		public boolean isSupportMethod(String method) {
			return true;
		}

		@Override
		public void download(String url, boolean showProgress, boolean autoInstall) {
			calls.add("download " + url);
		}

		@Override
		public void share(GameConfig config) {
			calls.add("share " + config.getChannelId());
		}
	}

	@Test
	public void downloadAndShareUseTheRegisteredPluginElseRefuse() throws Exception {
		engine.start();
		// Before registration both plugins report no support and the delegate logs that download
		// is not inited; after the class names are registered, a second start creates the plugin
		// and the calls reach it.
		assertFalse(Download.getInstance().isSupport("download"));
		assertFalse(Share.getInstance().isSupport("share"));
		assertTrue(AppHarness.logs("SDKDelegate").contains("The download plugin is not inited or inited failed."));

		PluginManager.getInstance().registerPlugin("download", RecordingDownload.class.getName());
		PluginManager.getInstance().registerPlugin("share", RecordingDownload.class.getName());
		engine.start();
		Download.getInstance().download("http://127.0.0.1/a.apk", true, false);
		GameConfig config = new GameConfig();
		config.setChannelId("c1");
		Share.getInstance().share(config);
		assertTrue(Share.getInstance().isSupport("share"));
		assertEquals("[download http://127.0.0.1/a.apk, share c1]", calls.toString());
	}

	@Test
	public void antiAddictionCheckAsksTheServerOnlyForMinorsAndUnverifiedUsers() throws Exception {
		engine.start();
		// Of these (age, flag, online time) calls, only 16 with true and 0 with false ask the
		// server, while 20 with false and 0 with true do not; the regex drops every log line that
		// does not start with fcm age.
		Help.getInstance().fcmCheck(16, true, 10);
		Help.getInstance().fcmCheck(20, false, 10);
		Help.getInstance().fcmCheck(0, false, 5);
		Help.getInstance().fcmCheck(0, true, 5);
		assertEquals("fcm age=16 onlineTime=10\nfcm age=0 onlineTime=5\n", AppHarness.logs("SYSDK").replaceAll("(?m)^(?!fcm age).*\n", ""));
	}
}
