/*
 * Holds a single static object for code to synchronize on.
 */
package compat;

public class LockHolder {

  public static final Object LOCK = new Object();
}
