package com.bradevan.reginacaeli.ui.prayers;

import androidx.navigation.NavBackStackEntry;

import delegates.LazyValue;
import functions.Producer;
import reflect.Property;
import runtime.Checks;
import support.LambdaBase;

/**
 * Supplies the entry's ViewModelStore, so view models created through it are kept by that back
 * stack entry.
 */
public final class BackStackEntryStoreProvider extends LambdaBase implements Producer {
    public final LazyValue backStackEntry;
    public final Property propertyRef;

    public BackStackEntryStoreProvider(LazyValue lazy, Property property) {
        super(0);
        this.backStackEntry = lazy;
        this.propertyRef = property;
    }

    @Override
    public Object invoke() {
        // Reading the lazy value is what triggers the back stack lookup on first use.
        NavBackStackEntry entry = (NavBackStackEntry) this.backStackEntry.getValue();
        Checks.checkExpressionNotNull(entry, "backStackEntry");
        return entry.getViewModelStore();
    }
}
