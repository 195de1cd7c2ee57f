/*
 * Supplies the ViewModelProvider.Factory that createViewModelLazy uses for BibleFragment's view
 * model. It takes the default factory of the same navigation back stack entry that
 * BackStackEntryStore takes its store from, so the factory and the store belong to the same owner.
 */
package com.bradevan.reginacaeli.ui.bible;

import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KProperty0;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
  public final Lazy navGraph;
  public final KProperty type;

  @Override
  public Object invoke() {
    KProperty0 property = BackStackEntryType.INSTANCE;
    // Reading the lazy resolves the entry on first use; later calls reuse the same entry.
    androidx.navigation.NavBackStackEntry backStackEntry = (androidx.navigation.NavBackStackEntry) navGraph.getValue();
    Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
    ViewModelProvider.Factory defaultViewModelProviderFactory = backStackEntry.getDefaultViewModelProviderFactory();
    // A null factory fails here, naming the property path, rather than inside the view model
    // creation.
    Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "backStackEntry.defaultViewModelProviderFactory");
    return defaultViewModelProviderFactory;
  }

  public ViewModelFactoryProvider(Function0 producer, Lazy navGraph, KProperty type) {
    super(0);
    this.navGraph = navGraph;
    this.type = type;
  }
}
