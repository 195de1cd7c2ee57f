/*
 * Gives a plain Activity an androidx Lifecycle and routes key events through the androidx
 * KeyEventDispatcher. onCreate injects ReportFragment so lifecycle events reach the registry, and
 * getLifecycle exposes it.
 */
package compat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.KeyEventDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

/**
 * Simple activity that provides a {@link LifecycleRegistry} that contains the current Activity as
 * {@link LifecycleOwner}.
 */
public class LifecycleActivity extends Activity implements LifecycleOwner, KeyEventDispatcher.Component {

  public LifecycleRegistry mLifecycle = new LifecycleRegistry(this);

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Marking the lifecycle CREATED before state is saved lets observers stop before the save.
    mLifecycle.setCurrentState(Lifecycle.State.CREATED);
    super.onSaveInstanceState(outState);
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    View decorView = getWindow().getDecorView();
    // Unhandled-key listeners on the decor view get the event first; a true result ends dispatch.
    if (decorView != null && KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) {
      return true;
    }
    // The dispatcher calls back into superDispatchKeyEvent for normal Activity handling.
    return KeyEventDispatcher.dispatchKeyEvent(this, decorView, this, event);
  }

  @Override
  public boolean dispatchKeyShortcutEvent(KeyEvent event) {
    View decorView = getWindow().getDecorView();
    if (decorView != null && KeyEventDispatcher.dispatchBeforeHierarchy(decorView, event)) {
      return true;
    }
    return super.dispatchKeyShortcutEvent(event);
  }

  @Override
  public boolean superDispatchKeyEvent(KeyEvent event) {
    // Goes straight to Activity's own dispatch, so the override above is not re-entered.
    return super.dispatchKeyEvent(event);
  }

  @Override
  @SuppressLint("RestrictedApi")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ReportFragment.injectIfNeededIn(this);
  }

  @NonNull
  @Override
  public LifecycleRegistry getLifecycle() {
    return mLifecycle;
  }
}
