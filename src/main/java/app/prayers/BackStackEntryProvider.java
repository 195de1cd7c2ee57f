/*
 * Supplies the ViewModelStore of a navigation back stack entry, as the store argument of
 * createViewModelLazy in PrayersTabFragment. Invoking it forces the shared Lazy, so the entry is
 * looked up once and then reused.
 */
package app.prayers;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class BackStackEntryProvider extends Lambda implements Function0 {
	public final Lazy backStackEntryLazy;
	public final KProperty backStackEntryProperty;

	public BackStackEntryProvider(Lazy backStackEntryLazy, KProperty backStackEntryProperty) {
		super(0);
		this.backStackEntryLazy = backStackEntryLazy;
		this.backStackEntryProperty = backStackEntryProperty;
	}

	@Override
	public Object invoke() {
		NavBackStackEntry backStackEntry = (NavBackStackEntry) backStackEntryLazy.getValue();
		// A null entry fails here with Kotlin's IllegalStateException rather than later in
		// getViewModelStore.
		Intrinsics.checkExpressionValueIsNotNull(backStackEntry, "backStackEntry");
		return backStackEntry.getViewModelStore();
	}
}
