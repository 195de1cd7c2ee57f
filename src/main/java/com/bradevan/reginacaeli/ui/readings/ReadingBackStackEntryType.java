/*
 * Describes, as a Kotlin property reference, a local property named backStackEntry owned by the
 * navigation-fragment-ktx NavGraphViewModelLazy package, with one shared instance.
 */
package com.bradevan.reginacaeli.ui.readings;

import androidx.navigation.NavGraphViewModelLazyKt;

import kotlin.jvm.internal.PropertyReference0;

import kotlin.reflect.KProperty0;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.NotNull;

public final class ReadingBackStackEntryType extends PropertyReference0 {
  public static final KProperty0 INSTANCE = new ReadingBackStackEntryType();

  @NotNull
  @Override
  public String getName() {
    return "backStackEntry";
  }

  @NotNull
  @Override
  public KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinPackage(NavGraphViewModelLazyKt.class, "navigation-fragment-ktx_release");
  }

  @NotNull
  @Override
  public String getSignature() {
    return "<v#0>";
  }

  @Override
  public Object get() {
    // Reads the value by calling the getter taken from this reference's own reflection metadata.
    return getGetter().call();
  }
}
