/*
 * Wraps SDK.account(account) in a Runnable so the call can be posted and run later.
 */
package com.dravirel.sdk;

import com.dravirel.sdk.verify.SyAccount;

class AccountRunnable
  implements Runnable
{
  final SDK sdk;
  final SyAccount account;

  AccountRunnable(SDK sdk,SyAccount account)
  {
    this.sdk = sdk;
    this.account = account;
  }

  @Override
public void run()
  {
    this.sdk.account(account);
  }
}
