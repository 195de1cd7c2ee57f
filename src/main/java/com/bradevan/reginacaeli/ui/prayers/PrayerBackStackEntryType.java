/*
 * Describes, as a Kotlin property reference, a local property named backStackEntry whose owner is
 * the navigation-fragment-ktx NavGraphViewModelLazy package. One shared instance supplies its
 * name, owner and signature, and reading a value through it always throws.
 */
package com.bradevan.reginacaeli.ui.prayers;

import androidx.navigation.NavGraphViewModelLazyKt;

import kotlin.jvm.internal.PropertyReference0;

import kotlin.reflect.KProperty0;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.NotNull;

public final class PrayerBackStackEntryType extends PropertyReference0 {
  /**
   * The reference holds no state, so this one instance serves every caller.
   */
  public static final KProperty0 $INSTANCE = new PrayerBackStackEntryType();

  @NotNull
  @Override
  public String getName() {
    return "backStackEntry";
  }

  @NotNull
  @Override
  public KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinPackage(
        NavGraphViewModelLazyKt.class,
        "navigation-fragment-ktx_release"
    );
  }

  @NotNull
  @Override
  public String getSignature() {
    return "<v#0>";
  }

  @Override
  public Object get() {
    // A local delegated property has no value to read through its reference.
    throw new UnsupportedOperationException("backStackEntry");
  }
}
