package compat;

/**
 * Sets target.value to the stored value when run, so the assignment can be posted as a task.
 */
public final class FieldAssigner implements Runnable {

  public final ActivityTracker.CallbackHolder target;
  public final Object value;

  public FieldAssigner(ActivityTracker.CallbackHolder target, Object value) {

    this.target = target;
    this.value = value;
  }

  @Override
  public void run() {
    target.value = value;
  }
}
