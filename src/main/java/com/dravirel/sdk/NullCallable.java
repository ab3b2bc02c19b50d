/*
 * A Callable that ignores its Activity argument and always returns null.
 */
package com.dravirel.sdk;

import android.app.Activity;

import java.util.concurrent.Callable;

final class NullCallable
  implements Callable
{
  NullCallable(Activity activity)
  {
  }
  @Override
public Object call()
  {
    return null;
  }
}
