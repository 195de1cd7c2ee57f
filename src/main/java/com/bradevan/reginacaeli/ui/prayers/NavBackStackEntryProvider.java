package com.bradevan.reginacaeli.ui.prayers;

import androidx.fragment.app.Fragment;

import navigation.NavigationHelper;

import functions.Producer;
import support.LambdaBase;

import com.bradevan.reginacaeli.R;

/**
 * When invoked, finds the back stack entry of R.id.mobile_navigation through the fragment's
 * NavController.
 */
public final class NavBackStackEntryProvider extends LambdaBase implements Producer {
    public final Fragment fragment;

    public NavBackStackEntryProvider(Fragment fragment, int i) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // getBackStackEntry throws if that destination is not on the back stack.
        return NavigationHelper.findNavController(this.fragment).getBackStackEntry(R.id.mobile_navigation);
    }
}
