/*
 * Shows a short toast with a stored message using the SDK's context; post it to the UI thread.
 */
package com.dravirel.sdk;

import android.widget.Toast;

final class ToastRunnable
  implements Runnable
{
  private SDK sdk;
  private String message;

  ToastRunnable(SDK sdk, String message)
  {
    this.sdk = sdk;
    this.message = message;
  }

  @Override
public final void run()
  {
    Toast.makeText(this.sdk.getContext(), this.message, Toast.LENGTH_SHORT).show();
  }
}
