/*
 * Forwards order events to a wrapped HelpListener when one is present, and ignores account events.
 */
package com.dravirel.sdk;

import com.dravirel.sdk.listener.HelpListener;
import com.dravirel.sdk.verify.SyAccount;

import org.json.JSONObject;

class OrderForwardListener
  implements HelpListener
{
  final SDK sdk;
  final HelpListener listener;

  OrderForwardListener(SDK sdk, HelpListener listener)
  {
    this.sdk = sdk;
    this.listener = listener;
  }
  @Override
public void order(PayParams params,JSONObject event) {
	// With a null listener the event is silently dropped.
	if (this.listener != null)  this.listener.order(params,event);
}

@Override
public void account(SyAccount account) {	
}
}
