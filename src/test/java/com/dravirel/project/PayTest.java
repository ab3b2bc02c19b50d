/*
 * Checks the payment path that starts from a PayRequest call: an order is placed with the SDK
 * server, then payV2 goes to VivoUnionSDK, and the pay result code decides the toast and whether
 * the order is reported complete. When sy_switch is on, the switch server is asked first and can
 * block the payment. PayParams' yuan formatting is checked on its own.
 */
package com.dravirel.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravirel.sdk.PayParams;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

	/**
	 * Pay fields without the closing brace; tests either add vip and close the object, or close it
	 * bare to leave vip out.
	 */
	private static final String PAY = "{\"balance\":3,\"order_num\":\"cp001\",\"pay_money\":6,\"product_id\":\"p6\","
			+ "\"product_name\":\" 60 gems \",\"role_id\":\"r1\",\"role_level\":4,\"role_name\":\"Hero\",\"real_server\":\"1\","
			+ "\"server_name\":\"S1\"";
	@Rule
	public final AppHarness engine = new AppHarness();

	@Before
	public void start() throws Exception {
		engine.start();
	}


	@Test
	public void payRequestOrdersThroughTheSdkServerThenPaysWithVivo() throws Exception {
		engine.call("PayRequest", PAY + ",\"vip\":\"2\"}");

		String order = AppHarness.logs("SYSDK");
		// pay_money 6 is sent as money=60 and orderAmount=60; cpOrderNo is vivo_ followed by role
		// id, product id and that amount (vivo_r1_p6_60); the product name loses its surrounding
		// spaces.
		assertTrue(order, order.contains("extraInfo=xj_dravirel, level=4, money=60, notifyUrl=, productId=p6"));
		assertTrue(AppHarness.logs("VivoUnionSDK").contains("payV2 {appId=100000001, cpOrderNo=vivo_r1_p6_60, extInfo=, notifyUrl=,"
				+ " orderAmount=60, productDesc=60 gems, productName=60 gems, balance=3, vipLevel=2, roleLevel=4"));
		// With the result code left at -2, the failure toast shows and no reportOrderComplete is
		// logged.
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertFalse(AppHarness.logs("VivoUnionSDK").contains("reportOrderComplete"));
	}

	@Test
	public void aPaidResultIsReportedComplete() throws Exception {
		// Code 0 produces a successful payment; the finally block restores -2 so that tests run
		// afterwards still see a failure.
		VivoUnionSDK.setPayResultCode(0);
		try {
			engine.call("PayRequest", PAY + ",\"vip\":\"2\"}");
		} finally {
			VivoUnionSDK.setPayResultCode(-2);
		}
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertTrue(AppHarness.logs("VivoUnionSDK").matches("(?s).*reportOrderComplete \\[vivo\\d+\\].*"));
	}

	@Test
	public void aPayRequestWithAMissingKeyStartsNoPayment() throws Exception {
		// Without vip the request is dropped before any order: no SYSDK line contains order and no
		// toast is shown.
		engine.call("PayRequest", PAY + "}");
		assertFalse(AppHarness.logs("SYSDK").contains("order"));
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void theSwitchServerBlocksPaymentWithTypeZero() throws Exception {
		AppHarness.metaData().putString("sy_switch", "true");
		// serve returns a URL that answers with the given body; the request sent to it carries
		// sy_type=pay and package_id=1001, and type "0" stops the payment with a toast, while "1"
		// lets payV2 run.
		AppHarness.metaData().putString("sy_switch_url", engine.serve("{\"type\":\"0\"}"));
		engine.call("PayRequest", PAY + ",\"vip\":\"2\"}");

		assertTrue(engine.requests.get(0).contains("sy_type=pay"));
		assertTrue(engine.requests.get(0).contains("package_id=1001"));
		assertEquals("请前往其他渠道包购买", ShadowToast.getTextOfLatestToast());
		assertFalse(AppHarness.logs("VivoUnionSDK").contains("payV2"));
	}

	@Test
	public void theSwitchServerLetsAnyOtherTypePay() throws Exception {
		AppHarness.metaData().putString("sy_switch", "true");
		AppHarness.metaData().putString("sy_switch_url", engine.serve("{\"type\":\"1\"}"));
		engine.call("PayRequest", PAY + ",\"vip\":\"2\"}");
		assertTrue(AppHarness.logs("VivoUnionSDK").contains("payV2"));
	}

	@Test
	public void withTheSwitchOnAndNoSwitchServerThePaymentGoesAhead() throws Exception {
		AppHarness.metaData().putString("sy_switch", "true");
		engine.call("PayRequest", PAY + ",\"vip\":\"2\"}");
		assertTrue(AppHarness.logs("VivoUnionSDK").contains("payV2"));
		// With no switch URL the payment is not blocked; the latest dialog must exist for this
		// line not to throw, and it is no longer showing.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void priceInYuanHasTwoDecimals() {
		PayParams params = new PayParams();
		params.setPrice(1999);
		// 1999 gives 19.99 and -150 gives -1.50: always two decimals with the sign kept, and the
		// same dot under a German default locale, whose own number format would use a comma.
		assertEquals("19.99", params.getPriceYuan());
		params.setPrice(-150);
		assertEquals("-1.50", params.getPriceYuan());
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			assertEquals("-1.50", params.getPriceYuan());
		} finally {
			Locale.setDefault(locale);
		}
	}
}
