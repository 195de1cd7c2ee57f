package com.bradevan.reginacaeli.ui.bible;

import androidx.lifecycle.a0_2;

import deferred.Lazy;

import functions.Producer;

import reflect.PropertyHandle;
import reflect.PropertyInfo;

import runtime.LambdaBase;

import support.NullChecks;

/**
 * Producer that returns the default view model factory of the same back stack entry that
 * BackStackEntryStore uses.
 */
public final class ViewModelFactoryProvider extends LambdaBase implements Producer {
  public final Lazy navGraph;
  public final PropertyInfo type;

  @Override
  public Object invoke() {
    PropertyHandle property = BibleDelegates.viewModelProperty;
    androidx.navigation.f_2 backStackEntry = (androidx.navigation.f_2) navGraph.getValue();
    NullChecks.checkNotNullExpression(backStackEntry, "backStackEntry");
    a0_2 defaultViewModelProviderFactory = backStackEntry.d();
    // Throws if the entry supplies no factory, so callers never get null.
    NullChecks.checkNotNullExpression(defaultViewModelProviderFactory, "backStackEntry.defaultViewModelProviderFactory");
    return defaultViewModelProviderFactory;
  }

  public ViewModelFactoryProvider(Producer producer, Lazy navGraph, PropertyInfo type) {
    super(0);
    this.navGraph = navGraph;
    this.type = type;
  }
}
