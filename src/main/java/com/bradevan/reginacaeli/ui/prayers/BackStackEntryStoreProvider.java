/*
 * Supplies the view model store for a lazily created view model: each invoke reads the shared lazy
 * back stack entry, which is resolved on first use and reused afterwards, and returns that entry's
 * store, so the view model lives as long as the entry.
 */
package com.bradevan.reginacaeli.ui.prayers;

import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackStackEntryStoreProvider extends Lambda implements Function0 {
    public final Lazy backStackEntry;
    public final KProperty propertyRef;

    public BackStackEntryStoreProvider(Lazy lazy, KProperty property) {
        super(0);
        this.backStackEntry = lazy;
        this.propertyRef = property;
    }

    @Override
    public Object invoke() {
        NavBackStackEntry entry = (NavBackStackEntry) this.backStackEntry.getValue();
        Intrinsics.checkNotNullExpressionValue(entry, "backStackEntry");
        return entry.getViewModelStore();
    }
}
