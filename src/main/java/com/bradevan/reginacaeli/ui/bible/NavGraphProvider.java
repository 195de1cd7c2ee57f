/*
 * Resolves the mobile_navigation graph's back stack entry from this fragment's NavController; it
 * is wrapped in a lazy, so the lookup happens on first access.
 */
package com.bradevan.reginacaeli.ui.bible;

import androidx.fragment.app.Fragment;

import com.bradevan.reginacaeli.R;

import kotlin.jvm.functions.Function0;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Lambda;

public final class NavGraphProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  @Override
  public Object invoke() {
    return NavHostFragment.findNavController(fragment).getBackStackEntry(R.id.mobile_navigation);
  }

  public NavGraphProvider(Fragment fragment, int id) {
    super(0);
    this.fragment = fragment;
  }
}
