/*
 * Completes a login for one account, either through the Help plugin when the SDK is in switch mode
 * or directly by storing the account and reporting a token to the SDK.
 */
package com.dravirel.sdk;

import com.dravirel.sdk.plugin.Help;
import com.dravirel.sdk.verify.SyAccount;
import com.dravirel.sdk.verify.SyToken;

class AccountLoginTask
  implements Runnable
{
  final SDK sdk;
  final SyAccount account;

  AccountLoginTask(SDK sdk,SyAccount account)
  {
    this.sdk = sdk;
    this.account = account;
  }
  @Override
public void run()
  {
    if (SDK.getInstance().isSwitch()) {
      Help.getInstance().account(this.account,new HelpAccountListener(this));
    }else{
	  sdk.setSyAccount(account);
	  sdk.setSwitchAccount(null);
	  
	  // Both ID slots and both name slots get the SDK values here, unlike HelpAccountListener.
	  SyToken token = new SyToken(account.getSdkUserID(), account.getSdkUserID(),account.getSdkUsername(), account.getSdkUsername(),account.getToken(),account.getExtension());
	  SDK.getInstance().onAuthResult(token);
	}
  }
}
