/*
 * Clears the SDK's busy flag when run.
 */
package com.dravirel.sdk;

class ResetFlagRunnable
  implements Runnable
{
  final SDK sdk;

  ResetFlagRunnable(SDK sdk)
  {
    this.sdk = sdk;
  }

  @Override
public void run()
  {
    this.sdk.busy = false;
  }
}
