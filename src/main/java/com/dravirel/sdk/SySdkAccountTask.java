/*
 * Stores an account on SySdk and then reports a token to SDK.onAuthResult, built from the
 * account's SDK user ID and name, each used for both slots.
 */
package com.dravirel.sdk;

import com.dravirel.sdk.verify.SyAccount;
import com.dravirel.sdk.verify.SyToken;
import com.suyousdk.SySdk;

class SySdkAccountTask
  implements Runnable
{
  final SDK sdk;
  final SyAccount account;

  SySdkAccountTask(SDK sdk,SyAccount account)
  {
    this.sdk = sdk;
    this.account = account;
  }

  @Override
public void run()
  {
    SySdk.getInstance().setSyAccount(this.account);
    
	SyToken token = new SyToken(account.getSdkUserID(), account.getSdkUserID(),account.getSdkUsername(), account.getSdkUsername(),account.getToken(),account.getExtension());
	SDK.getInstance().onAuthResult(token);
  }
}
