/*
 * Supplies the view model factory for a lazily created view model: each invoke resolves the shared
 * lazy back stack entry and returns that entry's default factory, so view models are built the way
 * the entry itself would build them.
 */
package com.bradevan.reginacaeli.ui.prayers;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackStackEntryFactoryProvider extends Lambda implements Function0 {
    public final Lazy backStackEntry;
    public final KProperty propertyRef;

    public BackStackEntryFactoryProvider(Function0 producer, Lazy lazy, KProperty property) {
        super(0);
        this.backStackEntry = lazy;
        this.propertyRef = property;
    }

    @Override
    public Object invoke() {
        // Reading the lazy here can be the first resolution of the entry, so invoke must run only
        // once the fragment can reach its navigation controller.
        NavBackStackEntry entry = (NavBackStackEntry) this.backStackEntry.getValue();
        Intrinsics.checkNotNullExpressionValue(entry, "backStackEntry");
        ViewModelProvider.Factory factory = entry.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "backStackEntry.defaultViewModelProviderFactory");
        return factory;
    }
}
