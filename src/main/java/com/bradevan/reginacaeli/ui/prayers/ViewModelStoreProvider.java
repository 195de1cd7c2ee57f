/*
 * When invoked, resolves the shared Lazy back stack entry and returns its ViewModelStore. A view
 * model kept in that store lives as long as the entry stays on the back stack, not as long as one
 * fragment.
 */
package com.bradevan.reginacaeli.ui.prayers;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Lazy backStackEntry;
    public final KProperty property;

    @Override
    public Object invoke() {
        NavBackStackEntry backStackEntry = (NavBackStackEntry) this.backStackEntry.getValue();
        // A null entry fails here with a named message instead of failing later at
        // getViewModelStore.
        Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
        return backStackEntry.getViewModelStore();
    }

    public ViewModelStoreProvider(Lazy backStackEntry, KProperty property) {
        super(0);
        this.backStackEntry = backStackEntry;
        this.property = property;
    }
}
