package com.bradevan.reginacaeli.ui.bible;

import deferred.Lazy;

import functions.Producer;

import reflect.PropertyHandle;
import reflect.PropertyInfo;

import runtime.LambdaBase;

import support.NullChecks;

/**
 * Producer that yields the view model store of the back stack entry held by navGraph.
 */
public final class BackStackEntryStore extends LambdaBase implements Producer {
  public final Lazy navGraph;
  public final PropertyInfo type;

  @Override
  public Object invoke() {
    PropertyHandle property = BibleDelegates.viewModelProperty;
    androidx.navigation.f_2 backStackEntry = (androidx.navigation.f_2) navGraph.getValue();
    // Throws if the lazy entry resolves to null.
    NullChecks.checkNotNullExpression(backStackEntry, "backStackEntry");
    return backStackEntry.i();
  }

  public BackStackEntryStore(Lazy navGraph, PropertyInfo type) {
    super(0);
    this.navGraph = navGraph;
    this.type = type;
  }
}
