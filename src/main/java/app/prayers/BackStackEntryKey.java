/*
 * A Kotlin property reference that names a local delegated property called backStackEntry, owned
 * by NavGraphViewModelLazyKt in navigation-fragment-ktx. Its single instance travels with the back
 * stack entry Lazy into the view model providers.
 */
package app.prayers;

import androidx.navigation.NavGraphViewModelLazyKt;

import kotlin.jvm.internal.PropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty0;

public final class BackStackEntryKey extends PropertyReference0 {
	/**
	 * One shared instance; PrayersTabFragment and ViewModelFactoryProvider both take this one.
	 */
	public static final KProperty0 BACK_STACK_ENTRY_KEY = new BackStackEntryKey();

	@Override
	public KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinPackage(NavGraphViewModelLazyKt.class, "navigation-fragment-ktx_release");
	}

	@Override
	public String getName() {
		return "backStackEntry";
	}

	@Override
	public String getSignature() {
		return "<v#0>";
	}

	@Override
	public Object get() {
		// A local delegated property has no value to read through its reference.
		throw new UnsupportedOperationException("backStackEntry");
	}
}
