/*
 * Looks up the back stack entry of the mobile_navigation graph through the fragment's
 * NavController, as a lazily computed value for PrayersTabFragment. invoke needs the fragment
 * inside a NavHostFragment, and getBackStackEntry throws if that graph is not on the back stack.
 */
package app.prayers;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.bradevan.reginacaeli.R;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavControllerProvider extends Lambda implements Function0 {
	public final Fragment fragment;

	public NavControllerProvider(Fragment fragment, int navGraphId) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public Object invoke() {
		NavController findNavController = NavHostFragment.findNavController(fragment);
		return findNavController.getBackStackEntry(R.id.mobile_navigation);
	}
}
