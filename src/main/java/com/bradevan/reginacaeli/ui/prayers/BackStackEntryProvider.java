/*
 * Supplies the navigation back stack entry of the mobile_navigation graph from the fragment's
 * NavController, for use inside a Lazy that looks it up on first use.
 */
package com.bradevan.reginacaeli.ui.prayers;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import androidx.navigation.fragment.NavHostFragment;

public final class BackStackEntryProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    @Override
    public Object invoke() {
        // getBackStackEntry throws if that graph is not on the back stack, so this must run while
        // the fragment sits inside it.
        return NavHostFragment.findNavController(this.fragment).getBackStackEntry(com.bradevan.reginacaeli.R.id.mobile_navigation);
    }

    public BackStackEntryProvider(Fragment fragment, int graphId) {
        super(0);
        this.fragment = fragment;
    }
}
