package com.bradevan.reginacaeli.ui.prayers;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import delegates.LazyValue;
import functions.Producer;
import reflect.Property;
import runtime.Checks;
import support.LambdaBase;

/**
 * Supplies the entry's default factory. Combined with BackStackEntryStoreProvider, the store and
 * the factory come from one entry.
 */
public final class BackStackEntryFactoryProvider extends LambdaBase implements Producer {
    public final LazyValue backStackEntry;
    public final Property propertyRef;

    public BackStackEntryFactoryProvider(Producer producer, LazyValue lazy, Property property) {
        super(0);
        this.backStackEntry = lazy;
        this.propertyRef = property;
    }

    @Override
    public Object invoke() {
        // Same lazy value as the store provider, so the lookup runs only once for both.
        NavBackStackEntry entry = (NavBackStackEntry) this.backStackEntry.getValue();
        Checks.checkExpressionNotNull(entry, "backStackEntry");
        ViewModelProvider.Factory factory = entry.getDefaultViewModelProviderFactory();
        Checks.checkExpressionNotNull(factory, "backStackEntry.defaultViewModelProviderFactory");
        return factory;
    }
}
