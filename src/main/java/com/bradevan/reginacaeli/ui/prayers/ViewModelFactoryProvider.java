/*
 * Supplies the ViewModelProvider.Factory for a view model scoped to a navigation back stack entry.
 * invoke resolves the shared Lazy entry and returns that entry's default factory.
 * BasicPrayerFragment pairs it with a ViewModelStoreProvider built on the same Lazy, so the
 * factory and the store always come from one entry.
 */
package com.bradevan.reginacaeli.ui.prayers;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty0;

import kotlin.jvm.internal.Lambda;

import app.prayers.BackStackEntryKey;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    public final Lazy backStackEntry;
    public final KProperty property;

    @Override
    public Object invoke() {
        final KProperty0 reference = BackStackEntryKey.BACK_STACK_ENTRY_KEY;
        // Reading the Lazy may run the back stack lookup now if the store provider has not already
        // done so.
        NavBackStackEntry entry = (NavBackStackEntry) this.backStackEntry.getValue();
        // Fails with a named message if the entry or its factory is null, instead of passing null
        // on to view model creation.
        Intrinsics.checkNotNullExpressionValue(entry, "backStackEntry");
        ViewModelProvider.Factory factory = entry.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "backStackEntry.defaultViewModelProviderFactory");
        return factory;
    }

    public ViewModelFactoryProvider(Function0 factoryPromise, Lazy backStackEntry, KProperty property) {
        super(0);
        this.backStackEntry = backStackEntry;
        this.property = property;
    }
}
