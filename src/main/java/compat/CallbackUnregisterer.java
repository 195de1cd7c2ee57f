package compat;

import android.app.Application;

/**
 * Removes the lifecycle callbacks from the application when run, so the removal can be scheduled
 * instead of done inline.
 */
public final class CallbackUnregisterer implements Runnable {

  public final Application application;
  public final ActivityTracker.CallbackHolder callbacks;

  public CallbackUnregisterer(Application application, ActivityTracker.CallbackHolder callbacks) {
    this.application = application;
    this.callbacks = callbacks;
  }

  @Override
  public void run() {
    application.unregisterActivityLifecycleCallbacks(callbacks);
  }
}
