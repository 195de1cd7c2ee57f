/*
 * Supplies the ViewModelStore for BibleFragment's view model, taken from the navigation back stack
 * entry held in navGraph. Reading the lazy resolves that entry on first use, so the store belongs
 * to the graph entry rather than to the fragment.
 */
package com.bradevan.reginacaeli.ui.bible;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KProperty0;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class BackStackEntryStore extends Lambda implements Function0 {
  public final Lazy navGraph;
  public final KProperty type;

  @Override
  public Object invoke() {
    KProperty0 property = BackStackEntryType.INSTANCE;
    androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) navGraph.getValue();
    // Fails fast if the lazy produced null instead of passing null on to getViewModelStore.
    Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
    return backStackEntry.getViewModelStore();
  }

  public BackStackEntryStore(Lazy navGraph, KProperty type) {
    super(0);
    this.navGraph = navGraph;
    this.type = type;
  }
}
