/*
 * Base fragment for a tab that lists prayers in a RecyclerView; subclasses decide where a tapped
 * prayer leads through actionForPrayer. It uses one PrayerViewModel scoped to the
 * mobile_navigation back stack entry, so fragments inside that graph read the same parsed prayers.
 * onViewCreated must run before buildPrayerItems, because buildPrayerItems needs the recycler view
 * that onViewCreated looks up. buildPrayerItems then hands both item lists to a
 * PrayerItemController whose adapter drives the list, and taps come back through onPrayerSelected.
 */
package app.prayers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevan.reginacaeli.R;
import com.bradevan.reginacaeli.ui.prayers.PrayerItemController;
import com.bradevan.reginacaeli.ui.prayers.Prayers;

import kotlin.collections.EmptyList;
import app.ui.common.RecyclerDividers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.reflect.KProperty0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import timber.log.Timber;

import java.util.List;

public abstract class PrayersTabFragment extends Fragment implements PrayerItemController.Listener {
    /**
     * Resolved on first use. At that point NavControllerProvider looks up the back stack entry, so
     * the first access needs the fragment attached to its navigation host.
     */
    public final Lazy prayersViewModelLazy;
    public final Lazy prayersLazy;
    /**
     * Set in onViewCreated and read by buildPrayerItems, which throws if it is still unset.
     */
    public RecyclerView prayersRecyclerView;

    /**
     * onPrayerSelected passes the returned directions straight to NavController.navigate.
     */
    public abstract NavDirections actionForPrayer(String prayerName);

    public void onAfterResume() {
    }

    public PrayersTabFragment() {
        final Fragment fragment = this;
        // One Lazy serves both the store provider and the factory provider below, so the back
        // stack entry is looked up only once.
        Lazy backStackEntry = LazyKt.lazy(new NavControllerProvider(this, R.id.mobile_navigation));
        KProperty0 backStackEntryProperty = BackStackEntryKey.BACK_STACK_ENTRY_KEY;
        // createViewModelLazy takes the ViewModelStore from BackStackEntryProvider and the factory
        // from ViewModelFactoryProvider, which scopes PrayerViewModel to that entry instead of to
        // this fragment.
        this.prayersViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(PrayerViewModel.class), new BackStackEntryProvider(backStackEntry, backStackEntryProperty), new ViewModelFactoryProvider(null, backStackEntry, backStackEntryProperty));

        // Reads the prayers loaded by the shared view model
        final class PrayersProvider extends Lambda implements Function0 {
            PrayersProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The LiveData from getPrayers is created with its value already set, so null here
                // means the parsed value itself was null.
                Object prayers = ((PrayerViewModel) PrayersTabFragment.this.prayersViewModelLazy.getValue()).getPrayers().getValue();
                if (prayers == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                return (Prayers) prayers;
            }
        }
        // The first getPrayers call forces the view model as well, so it both creates the view
        // model and reads the asset.
        this.prayersLazy = LazyKt.lazy(new PrayersProvider());
    }

    /**
     * Bit 1 of n swaps the first list for an empty list and bit 2 swaps the second. Example: n = 2
     * keeps list and empties list2.
     */
    public static void buildPrayerItemsDefault(PrayersTabFragment fragment, List list, List list2, int n, Object obj) {
        if ((n & 1) != 0) {
            list = EmptyList.INSTANCE;
        }
        if ((n & 2) != 0) {
            list2 = EmptyList.INSTANCE;
        }
        fragment.buildPrayerItems(list, list2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes back unattached, and the fragment manager adds it to container.
        boolean attachToRoot = false;
        if (inflater != null) {
            int v = R.layout.fragment_prayers_tab;
            return inflater.inflate(v, container, attachToRoot);
        }
        Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This hook runs after super.onDestroyView(). The default does nothing.
        onAfterResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(getClass().getSimpleName());
            sb.append(" onViewCreated");
            Timber.d(sb.toString());
            View view2 = view.findViewById(R.id.prayers_recycler_view);
            Intrinsics.checkExpressionValueIsNotNull(view2, "view.findViewById(R.id.prayers_recycler_view)");
            prayersRecyclerView = ((RecyclerView) view2);
            // Adds dividers to the newly found recycler view, once per created view.
            RecyclerDividers dividers = new RecyclerDividers(requireContext());
            RecyclerView recyclerView = this.prayersRecyclerView;
            if (recyclerView != null) {
                dividers.addDivider(recyclerView);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prayersRecyclerView");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }

    @Override
    public void onPrayerSelected(String prayerName) {
        if (prayerName != null) {
            NavController findNavController = NavHostFragment.findNavController(this);
            NavDirections navDirections = actionForPrayer(prayerName);
            findNavController.navigate(navDirections);
        } else {
            Intrinsics.checkNotNullParameter(null, "prayerName");
            throw null;
        }
    }

    /**
     * A null for either list throws, with the first reported as customPrayerItems and the second
     * as prayerItems.
     */
    public final void buildPrayerItems(List<PrayerItem> list, List<PrayerPreview> list2) {
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "customPrayerItems");
            throw null;
        }
        if (list2 == null) {
            Intrinsics.checkNotNullParameter(null, "prayerItems");
            throw null;
        }
        PrayerItemController prayerItemController = new PrayerItemController(this, this, list, list2);
        RecyclerView recyclerView = this.prayersRecyclerView;
        if (recyclerView != null) {
            // Each call replaces any earlier controller and adapter; requestModelBuild then fills
            // the new adapter from the two lists.
            recyclerView.setAdapter(prayerItemController.getAdapter());
            prayerItemController.requestModelBuild();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prayersRecyclerView");
            throw null;
        }
    }

    /**
     * Throws on the first call if the view model's prayers are null; later calls return the cached
     * value.
     */
    public final Prayers getPrayers() {
        return (Prayers) prayersLazy.getValue();
    }
}
