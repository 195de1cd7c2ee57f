package com.bradevan.reginacaeli.ui.readings;

import androidx.navigation.o_2;

import app.arrays.h_2;

import f4.d_2;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.NotNull;

/**
 * Same name and signature as the prayer variant; here the singleton field is INSTANCE.
 */
public final class ReadingBackStackEntryType extends h_2 {
  public static final d_2 INSTANCE = new ReadingBackStackEntryType();

  @NotNull
  @Override
  public String getName() {
    return "backStackEntry";
  }

  @NotNull
  @Override
  public KDeclarationContainer getOwner() {
    // Owner is resolved as a Kotlin package keyed by module name, not as a class.
    return Reflection.getOrCreateKotlinPackage(o_2.class, "navigation-fragment-ktx_release");
  }

  @NotNull
  @Override
  public String getSignature() {
    return "<v#0>";
  }
}
