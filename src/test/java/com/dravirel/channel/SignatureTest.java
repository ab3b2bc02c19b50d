/*
 * Runs the signature query three times, with the verify reply set to an object holding a
 * signature, an empty object, and null. It settles the looper after each run, then checks that the
 * listener heard exactly one answer per request: success with s1, then fail twice.
 */
package com.dravirel.channel;

import static org.junit.Assert.assertEquals;

import com.dravirel.project.AppHarness;
import com.minisdk.sy.api.SYSDK;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignatureTest {

	@Rule
	public final AppHarness engine = new AppHarness();

	@Test
	public void theSignatureRequestAnswersSuccessOrFailEveryTime() throws Exception {
		engine.start();
		final List<String> calls = new ArrayList<String>();
		VivoQueryListener listener = new VivoQueryListener() {
			@Override
			public void success(String signature) {
				calls.add("success " + signature);
			}

			@Override
			public void fail(String errorMsg) {
				calls.add("fail");
			}

			@Override
			public void successOrderList(List<String> orderList) {
			}
		};
		// Gives the query singleton a new VivoOrderResult before the three requests.
		ViVoQueryOrderResult.getInstance().vivoOrderResult = new VivoOrderResult();
		for (String reply : new String[] {"{\"signature\":\"s1\"}", "{}", null}) {
			SYSDK.setVerifyReply(reply);
			ViVoQueryOrderResult.getInstance().getSignature(listener);
			// settle waits for any HttpUtils thread and drains the main looper, so each answer is
			// recorded before the next reply is set.
			AppHarness.settle();
		}
		assertEquals("[success s1, fail, fail]", calls.toString());
	}
}
