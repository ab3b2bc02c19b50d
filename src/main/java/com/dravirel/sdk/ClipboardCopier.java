/*
 * Puts a stored string on the system clipboard when run, using the activity's clipboard service
 * cast to the deprecated android.text.ClipboardManager type.
 */
package com.dravirel.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;

final class ClipboardCopier
  implements Runnable
{
  private Activity activity;
  private String text;

  ClipboardCopier(Activity activity, String text)
  {
    this.activity = activity;
    this.text = text;
  }

  @SuppressLint("NewApi")
@Override
  public final void run()
  {
    ((ClipboardManager)this.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(this.text);
  }
}
