package com.bradevan.reginacaeli.ui.prayers;

import androidx.navigation.NavBackStackEntry;

import internal.Lambda;

import functions.Function0;

import lazy.Lazy;

import common.Preconditions;

import properties.DelegatedProperty;

/**
 * Returns the view model store of the graph's back stack entry, so the view model outlives this
 * fragment's own lifecycle.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Lazy backStackEntry;
    public final DelegatedProperty property;

    @Override
    public Object invoke() {
        NavBackStackEntry backStackEntry = (NavBackStackEntry) this.backStackEntry.getValue();
        // Throws, naming the expression, if the lazy lookup yields null.
        Preconditions.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
        return backStackEntry.getViewModelStore();
    }

    public ViewModelStoreProvider(Lazy backStackEntry, DelegatedProperty property) {
        super(0);
        this.backStackEntry = backStackEntry;
        this.property = property;
    }
}
