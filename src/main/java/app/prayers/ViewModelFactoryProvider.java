/*
 * Supplies the default ViewModelProvider.Factory of a navigation back stack entry, which
 * PrayersTabFragment uses to build its PrayerViewModel. It reads the same Lazy as
 * BackStackEntryProvider, so both look up the entry once and use the same one.
 */
package app.prayers;

import androidx.navigation.NavBackStackEntry;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
	public final Lazy backStackEntryLazy;
	public final KProperty backStackEntryProperty;

	public ViewModelFactoryProvider(Function0 factoryProducer, Lazy backStackEntryLazy, KProperty backStackEntryProperty) {
		super(0);
		this.backStackEntryLazy = backStackEntryLazy;
		this.backStackEntryProperty = backStackEntryProperty;
	}

	@Override
	public Object invoke() {
		Lazy entryLazy = backStackEntryLazy;
		KProperty0 key = BackStackEntryKey.BACK_STACK_ENTRY_KEY;
		// Forcing the Lazy here may be the first lookup of the entry, which then needs the
		// fragment inside its navigation host.
		NavBackStackEntry backStackEntry = (NavBackStackEntry) entryLazy.getValue();
		Intrinsics.checkExpressionValueIsNotNull(backStackEntry, "backStackEntry");
		// For an AndroidViewModel such as PrayerViewModel, the entry's default factory passes the
		// Application to the constructor.
		ViewModelProvider.Factory factory = backStackEntry.getDefaultViewModelProviderFactory();
		Intrinsics.checkExpressionValueIsNotNull(factory, "backStackEntry.defaultViewModelProviderFactory");
		return factory;
	}
}
