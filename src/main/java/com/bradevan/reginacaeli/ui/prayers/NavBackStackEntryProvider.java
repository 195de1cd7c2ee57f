/*
 * Looks up the back stack entry of the mobile_navigation graph through the fragment's navigation
 * controller each time it is invoked; wrapped in a lazy, it runs once, on first use.
 */
package com.bradevan.reginacaeli.ui.prayers;

import androidx.fragment.app.Fragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.bradevan.reginacaeli.R;

public final class NavBackStackEntryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public NavBackStackEntryProvider(Fragment fragment, int i) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return NavHostFragment.findNavController(this.fragment).getBackStackEntry(R.id.mobile_navigation);
    }
}
