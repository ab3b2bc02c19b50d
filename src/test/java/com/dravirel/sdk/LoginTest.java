/*
 * Follows a login from the channel account to the engine's LoginRequest answer, through
 * AccountLoginTask, HelpAccountListener and the optional server check, and checks the logout rules
 * kept in SDK. The channel account comes from the vivo.openId and vivo.authToken system
 * properties, which are cleared after each test so that one test's account cannot leak into the
 * next. SDK is a single shared instance, so flags such as isSdkLogout and the switch account
 * persist across calls within a test.
 */
package com.dravirel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravirel.channel.DravirelUser;
import com.dravirel.project.AppHarness;
import com.dravirel.sdk.verify.SyAccount;
import com.suyousdk.SyUser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	@Rule
	public final AppHarness engine = new AppHarness();

	@Before
	public void start() throws Exception {
		engine.start();
	}

	@After
	public void stop() {
		System.clearProperty("vivo.openId");
		System.clearProperty("vivo.authToken");
	}

	/**
	 * Only sdkUserID and token are set; userID and the extra param stay unset unless a test adds
	 * them.
	 */
	private static SyAccount account(String sdkUserID, String token) {
		SyAccount account = new SyAccount();
		account.setSdkUserID(sdkUserID);
		account.setToken(token);
		return account;
	}

	@Test
	public void loginRequestAnswersTheEngineWithTheVivoAccount() throws Exception {
		System.setProperty("vivo.openId", "oid1");
		System.setProperty("vivo.authToken", "tok1");
		engine.call("LoginRequest", "{}");

		String answer = engine.answers();
		assertTrue(answer, answer.startsWith("LoginRequest "));
		// 13 is the length of "LoginRequest ", so the remainder parses as the JSON answer;
		// paramstr nests uid, token and channel 1001 as a string.
		JSONObject login = new JSONObject(answer.substring(13));
		assertEquals(1, login.getInt("checkLogin"));
		assertEquals("oid1", login.getString("uid"));
		assertEquals("{\"uid\":\"oid1\",\"token\":\"tok1\",\"channel\":\"1001\"}", login.getString("paramstr"));
		assertEquals("oid1", SDK.getInstance().getSDKUserID());
	}

	@Test
	public void anEmptyUserIdShowsTheFailureToastAndTellsTheEngineNothing() throws Exception {
		// Running the task directly with an empty sdkUserID shows the failure toast; settle lets
		// the toast appear before it is read.
		new AccountLoginTask(SDK.getInstance(), account("", "tok")).run();
		AppHarness.settle();
		assertEquals("获取用户信息失败，请重新登陆", ShadowToast.getTextOfLatestToast());
		assertEquals("", engine.answers());
	}

	@Test
	public void withTheSwitchOnTheAccountIsVerifiedByTheSdkServer() throws Exception {
		AppHarness.metaData().putString("sy_switch", "true");
		SDK.getInstance().account(account("oid2", "tok2"));
		AppHarness.settle();

		// With sy_switch on, the account goes to loginVerity with cpId vivo before the engine is
		// answered, and the user id then stored in SDK is oid2.
		assertTrue(AppHarness.logs("SYSDK").contains("loginVerity {\"cpId\":\"vivo\",\"sdkuid\":\"oid2\",\"token\":\"tok2\"}"));
		assertTrue(engine.answers().startsWith("LoginRequest {\"checkLogin\":1,\"uid\":\"oid2\""));
		assertEquals("oid2", SDK.getInstance().getUserID());
	}

	@Test
	public void callBackSdkOneHandsTheTokenToTheUserPluginInsteadOfTheEngine() throws Exception {
		AppHarness.useRecordingUser();
		SyAccount account = account("oid3", "tok3");
		account.setUserID("uid3");
		// CallBackSdk "1" in the extra param makes the listener pass userID uid3 to the user
		// plugin's loginCallBack and leaves the engine unanswered.
		account.setExtraParam(new JSONObject("{\"CallBackSdk\":\"1\"}"));
		new HelpAccountListener(new AccountLoginTask(SDK.getInstance(), account)).account(account);
		AppHarness.settle();

		assertEquals("[loginCallBack uid3]", AppHarness.RecordingUser.calls.toString());
		assertEquals("", engine.answers());
	}

	@Test
	public void logoutSkipsThePluginOnceWhenTheSdkAskedForIt() throws Exception {
		AppHarness.useRecordingUser();
		// isSdkLogout true makes one LoginOut skip the plugin and clear the flag; the next
		// LoginOut calls logout; once a switch account is set, LoginOut skips the plugin again, so
		// the list keeps one entry.
		SDK.getInstance().setIsSdkLogout(true);
		engine.call("LoginOut", "{}");
		assertEquals("[]", AppHarness.RecordingUser.calls.toString());
		assertEquals(false, SDK.getInstance().getIsSdkLogout());

		engine.call("LoginOut", "{}");
		assertEquals("[logout]", AppHarness.RecordingUser.calls.toString());

		SDK.getInstance().setSwitchAccount(account("oid4", "tok4"));
		engine.call("LoginOut", "{}");
		assertEquals("[logout]", AppHarness.RecordingUser.calls.toString());
	}

	@Test
	public void theSwitchServerSelectsTheSdkUserWhichInitialisesOnFirstLoginForYyb() throws Exception {
		// The switch server names DravirelUser as the user class, and the second start reads these
		// meta-data values; with channel_keyword yyb, the SYSDK initialize line appears once
		// across two logins, counted as the number of split pieces minus one.
		AppHarness.metaData().putString("sy_switch_url", engine.serve("{\"class\":\"com.dravirel.channel.DravirelUser\"}"));
		AppHarness.metaData().putString("channel_keyword", "yyb");
		engine.start();
		AppHarness.settle();

		assertTrue(engine.requests.get(0).contains("sy_type=user"));
		assertTrue(engine.requests.get(0).contains("package_id=1001"));
		assertTrue(SyUser.getInstance().getIUser() instanceof DravirelUser);
		engine.call("LoginRequest", "{}");
		engine.call("LoginRequest", "{}");
		assertEquals(1, AppHarness.logs("SYSDK").split("initialize appId=1001 trackKey=track1001 extra=").length - 1);
	}
}
