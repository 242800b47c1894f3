/*
 * Routes LiveData updates to one of two SetPinLockActivity static handlers, chosen by kind. Kind 0
 * passes the value to updateDots as a String, and any other kind passes it to handleResult as a
 * Boolean.
 */
package de.elnonix.lockscreen;

import androidx.lifecycle.Observer;

public final class SetPinLockObserver implements Observer {
  public final int kind;
  public final SetPinLockActivity activity;

  public SetPinLockObserver(SetPinLockActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    int kind = this.kind;
    SetPinLockActivity activity = this.activity;
    switch (kind) {
      case 0:
        SetPinLockActivity.updateDots(activity, (String) obj);
        return;
      default:
        SetPinLockActivity.handleResult(activity, (Boolean) obj);
        return;
    }
  }
}
