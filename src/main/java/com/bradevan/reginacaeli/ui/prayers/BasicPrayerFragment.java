/*
 * Shows one basic prayer, chosen by the required prayerName navigation argument, inside the layout
 * that AbstractPrayerFragment supplies. The constructor sets up a lazily created PrayerViewModel.
 * Its store and its factory both come from the mobile_navigation back stack entry, so other
 * screens scoped to that graph share the same instance. onViewCreated reads and checks the
 * argument and binds the prayer. It then looks up the prayer in the view model's already loaded
 * prayers and adds its items to the layout.
 */
package com.bradevan.reginacaeli.ui.prayers;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.internal.Reflection;

import app.prayers.BasicPrayerFragmentArgs;

import app.prayers.AbstractPrayerFragment;

import app.prayers.PrayerViewModel;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import app.util.PrayerViews;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.prayers.BackStackEntryKey;

import kotlin.reflect.KProperty0;

public final class BasicPrayerFragment extends AbstractPrayerFragment {

    /**
     * Created on the first getValue(), which is also when the back stack entry lookup runs, so it
     * can only be read once the fragment is in the navigation graph.
     */
    public final Lazy viewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        super.onViewCreated(view, savedInstanceState);

        final Bundle args = requireArguments();
        // The Bundle needs this class loader set before its values are unparcelled.
        args.setClassLoader(BasicPrayerFragmentArgs.class.getClassLoader());
        // A missing key and a key holding null get separate messages, so the error shows which
        // mistake the caller made.
        if (!args.containsKey("prayerName")) {
            throw new IllegalArgumentException("Required argument \"prayerName\" is missing and does not have an android:defaultValue");
        } else {
            String prayerName = args.getString("prayerName");
            if (prayerName == null) {
                throw new IllegalArgumentException("Argument \"prayerName\" is marked as non-null but was passed a null value.");
            }

            prayerName = new BasicPrayerFragmentArgs(prayerName).prayerName;
            bindPrayer(prayerName);
            // The prayers must already be loaded into the view model. If the LiveData holds no
            // value yet, this throws a NullPointerException instead of waiting.
            Object value = ((PrayerViewModel) viewModel.getValue()).getPrayers().getValue();
            if (value == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                // MapsKt.getValue throws NoSuchElementException when prayerName is not a key of
                // the basic prayers map.
                final Prayer prayer = MapsKt.getValue(((Prayers) value).getBasic(), prayerName);
                PrayerViews.addPrayerItems(requireContext(), getPrayerItemsLayout(), prayer, true, false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onReady() {
    }

    public BasicPrayerFragment() {
        super();

        // View model scoped to the back stack entry of the mobile_navigation graph
        final Lazy backStackEntry = LazyKt.lazy(new BackStackEntryProvider(this, com.bradevan.reginacaeli.R.id.mobile_navigation));
        final KProperty0 property = BackStackEntryKey.BACK_STACK_ENTRY_KEY;
        final ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(backStackEntry, property);
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PrayerViewModel.class), storeProvider, new ViewModelFactoryProvider(null, backStackEntry, property));
    }
}
