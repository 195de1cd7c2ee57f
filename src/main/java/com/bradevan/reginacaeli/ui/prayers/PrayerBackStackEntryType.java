package com.bradevan.reginacaeli.ui.prayers;

import androidx.navigation.o_2;

import app.arrays.h_2;

import f4.d_2;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.NotNull;

/**
 * Property reference metadata for a local variable named "backStackEntry", exposed as the
 * singleton $INSTANCE.
 */
public final class PrayerBackStackEntryType extends h_2 {
  public static final d_2 $INSTANCE = new PrayerBackStackEntryType();

  @NotNull
  @Override
  public String getName() {
    return "backStackEntry";
  }

  @NotNull
  @Override
  public KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinPackage(
        o_2.class,
        "navigation-fragment-ktx_release"
    );
  }

  @NotNull
  @Override
  public String getSignature() {
    // The form <v#N> marks a local variable; 0 is its index.
    return "<v#0>";
  }
}
