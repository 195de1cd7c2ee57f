/*
 * Hosts three tabbed prayer lists and, when opened with a prayer name, forwards straight to that
 * prayer. The constructor wires a lazily created PrayerViewModel whose store and factory come from
 * the mobile_navigation graph's back stack entry, so it is shared with other screens using that
 * entry and is resolved only on first use. onViewCreated builds the pager and tabs, then consumes
 * the prayerName argument; a per-instance view cache speeds lookups and is cleared when the view
 * is destroyed.
 */
package com.bradevan.reginacaeli.ui.prayers;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavDirections;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import androidx.navigation.fragment.NavHostFragment;

import app.ui.common.BaseFragment;
import kotlin.Lazy;
import timber.log.Timber;
import app.prayers.ActionNavigationPrayersToBasicPrayerFragment;
import app.prayers.ActionNavigationPrayersToLitanyPrayer;
import app.prayers.ActionNavigationPrayersToNovenaPrayer;
import app.prayers.CustomPrayerListFragment;
import app.prayers.LitanyListFragment;
import app.prayers.NovenaListFragment;
import app.prayers.PrayerRepository;
import app.prayers.PrayersFragmentArgs;
import app.prayers.PrayerViewModel;
import app.prayers.BackStackEntryKey;
import kotlin.reflect.KProperty0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.bradevan.reginacaeli.R;

import java.util.HashMap;
import java.util.Iterator;

/**
 * A fragment which shows the prayers.
 */
public final class PrayersFragment extends BaseFragment {
    /**
     * Maps view ids to views of the current view; created on first lookup and emptied on view
     * destruction, so it never outlives the view hierarchy it came from.
     */
    public HashMap viewCache;
    /**
     * Read in this class only when a prayer name is absent from the repository; that first read
     * resolves the back stack entry.
     */
    public final Lazy prayersViewModel;

    public PrayersFragment() {
        super(R.layout.toolbar_tabs, R.layout.view_pager);
        // One lazy entry feeds both the store and the factory suppliers, so both see the same
        // entry, resolved once.
        Lazy backStackEntry = LazyKt.lazy(new NavBackStackEntryProvider(this, R.id.mobile_navigation));
        KProperty0 property = BackStackEntryKey.BACK_STACK_ENTRY_KEY;
        BackStackEntryStoreProvider backStackEntryStoreProvider = new BackStackEntryStoreProvider(backStackEntry, property);
        this.prayersViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PrayerViewModel.class), backStackEntryStoreProvider, new BackStackEntryFactoryProvider(null, backStackEntry, property));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        super.onViewCreated(view, bundle);
        Timber.d("onViewCreated");
        View findViewById = getToolbar().findViewById(R.id.tab_layout);
        TabLayout tabLayout = (TabLayout) findViewById;
        PrayerPagerAdapter prayerPagerAdapter = new PrayerPagerAdapter();
        findViewById = findCachedViewById(R.id.view_pager);
        ViewPager2 viewPager = (ViewPager2) findViewById;
        viewPager.setAdapter(prayerPagerAdapter);
        // Swiping is disabled, so pages change only through tab selection.
        findViewById = findCachedViewById(R.id.view_pager);
        ((ViewPager2) findViewById).setUserInputEnabled(false);
        // The mediator pairs tab positions with pages, so TabTitleConfigurator's titles must stay
        // in the adapter's page order.
        new TabLayoutMediator(tabLayout, (ViewPager2) findCachedViewById(R.id.view_pager), TabTitleConfigurator.INSTANCE).attach();
        // Navigates to the prayer named in the arguments, looked up first in the repository, then in the view model's prayers.
        if (getArguments() != null && !requireArguments().isEmpty()) {
            Bundle arguments = requireArguments();
            arguments.setClassLoader(PrayersFragmentArgs.class.getClassLoader());
            // A non-empty argument bundle without prayerName is rejected outright rather than
            // ignored.
            if (!arguments.containsKey("prayerName")) {
                throw new IllegalArgumentException("Required argument \"prayerName\" is missing and does not have an android:defaultValue");
            }
            String prayerName = arguments.getString("prayerName");
            if (prayerName == null) {
                throw new IllegalArgumentException("Argument \"prayerName\" is marked as non-null but was passed a null value.");
            }
            new PrayersFragmentArgs(prayerName);
            // Repository entries win: a name found there uses its own action, and the view model's
            // prayer maps are consulted only when the iterator runs out.
            Iterator<PrayerRepository.PrayerInfo> iterator = new PrayerRepository(requireContext()).getPrayers().iterator();
            NavDirections directions;
            while (true) {
                if (!iterator.hasNext()) {
                    // The view model's prayers must already be loaded; a null value throws here.
                    Object value = ((PrayerViewModel) this.prayersViewModel.getValue()).getPrayers().getValue();
                    if (value == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Prayers prayers = (Prayers) value;
                    // Checked in the order basic, litanies, novenas, so a name in several maps
                    // goes to the basic prayer; a name present only among litanies yields the
                    // litany action, and a name in none leaves directions null so nothing is
                    // navigated.
                    if (prayers.getBasic().containsKey(prayerName)) {
                        directions = new ActionNavigationPrayersToBasicPrayerFragment(prayerName);
                    } else if (prayers.getLitanies().containsKey(prayerName)) {
                        directions = new ActionNavigationPrayersToLitanyPrayer(prayerName);
                    } else if (prayers.getNovenas().containsKey(prayerName)) {
                        directions = new ActionNavigationPrayersToNovenaPrayer(prayerName);
                    } else {
                        directions = null;
                    }
                    break;
                }
                PrayerRepository.PrayerInfo prayerInfo = iterator.next();
                if (Intrinsics.areEqual(prayerName, prayerInfo.getName())) {
                    directions = prayerInfo.action;
                    break;
                }
            }
            if (directions != null) {
                NavHostFragment.findNavController(this).navigate(directions);
            }
            // Clearing the arguments keeps a recreated view from navigating to the same prayer
            // again.
            setArguments(null);
            return;
        }
    }

    /**
     * Returns the cached view for an id or finds it in the fragment's view; with no view it
     * returns null without caching, and a cached null is simply looked up again.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = getView();
        if (view == null) {
            return null;
        }
        view = view.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache after the base teardown so views from the destroyed hierarchy are never
        // returned for the next view.
        onReady();
    }

    @Override
    public void onReady() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Three pages: position 0 shows custom prayers, 1 novenas and 2 litanies; any other position
     * throws.
     */
    public final class PrayerPagerAdapter extends FragmentStateAdapter {
        public PrayerPagerAdapter() {
            super(PrayersFragment.this);
        }

        @Override
        public int getItemCount() {
            return 3;
        }

        @Override
        public Fragment createFragment(int i) {
            try {
                switch (i) {
                    case 0:
                        return new CustomPrayerListFragment();
                    case 1:
                        return new NovenaListFragment();
                    case 2:
                        return new LitanyListFragment();
                    default:
                        throw new Exception();
                }
            } catch (Throwable throwable) {
                // The plain Exception from an unexpected position reaches the caller unchanged and
                // undeclared.
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows a checked exception without declaring it.
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The type argument is inferred as RuntimeException at the call site, so this
            // unchecked cast lets any throwable pass without a throws clause; the method never
            // returns normally.
            throw (T) thrown;
        }
    }
}
