/*
 * Static pass-throughs to the union SDK. A single transaction number is wrapped in a one-element
 * list so that both report paths end in the same list call. Registering the missed-order handler
 * hands the context and the handler straight through.
 */
package com.dravirel.channel;

import android.content.Context;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Collections;
import java.util.List;

/**
 * Reports completed orders to the union SDK and registers its missed-order handler.
 */
public class VivoUnionHelper {

	public static void reportOrderComplete(String transNo) {
		reportOrderComplete(Collections.singletonList(transNo));
	}

	public static void reportOrderComplete(List<String> transNos) {
		VivoUnionSDK.reportOrderComplete(transNos);
	}

	public static void registerMissOrderEventHandler(Context context, MissOrderEventHandler handler) {
		VivoUnionSDK.registerMissOrderEventHandler(context, handler);
	}
}
