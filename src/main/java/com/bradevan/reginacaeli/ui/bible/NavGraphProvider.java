package com.bradevan.reginacaeli.ui.bible;

import androidx.fragment.app.Fragment;

import com.bradevan.reginacaeli.R;

import functions.Producer;

import navigation.NavigationHelper;

import runtime.LambdaBase;

/**
 * Producer that, when invoked, resolves the mobile_navigation back stack entry from the fragment's
 * nav controller.
 */
public final class NavGraphProvider extends LambdaBase implements Producer {
  public final Fragment fragment;

  @Override
  public Object invoke() {
    return NavigationHelper.findNavController(fragment).getBackStackEntry(R.id.mobile_navigation);
  }

  public NavGraphProvider(Fragment fragment, int id) {
    super(0);
    this.fragment = fragment;
  }
}
