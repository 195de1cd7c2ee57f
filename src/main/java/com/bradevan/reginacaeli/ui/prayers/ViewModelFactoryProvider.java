package com.bradevan.reginacaeli.ui.prayers;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import functions.Function0;

import lazy.Lazy;

import common.Preconditions;

import properties.DelegatedProperty;
import properties.DelegatedPropertyReference;

import internal.Lambda;

/**
 * Supplies the default view model factory of the graph's back stack entry.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final Lazy backStackEntry;
    public final DelegatedProperty property;

    @Override
    public Object invoke() {
        final DelegatedPropertyReference reference = BackStackEntryReference.INSTANCE;
        // Reads the same Lazy as the store provider. The store and the factory therefore always
        // come from one back stack entry.
        NavBackStackEntry entry = (NavBackStackEntry) this.backStackEntry.getValue();
        Preconditions.checkNotNullExpressionValue(entry, "backStackEntry");
        ViewModelProvider.Factory factory = entry.getDefaultViewModelProviderFactory();
        // A null factory fails here, naming the expression, and is never handed to the view model
        // lazy.
        Preconditions.checkNotNullExpressionValue(factory, "backStackEntry.defaultViewModelProviderFactory");
        return factory;
    }

    public ViewModelFactoryProvider(Function0 factoryPromise, Lazy backStackEntry, DelegatedProperty property) {
        super(0);
        this.backStackEntry = backStackEntry;
        this.property = property;
    }
}
