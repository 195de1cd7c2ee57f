/*
 * Fills a prayers tab with two kinds of rows: the fixed prayers from PrayerRepository, each with
 * its own screen and icon, and the basic prayers from the shared prayer data, previewed by their
 * first line and sorted by key. onViewCreated must run before actionForPrayer, because both read
 * customPrayers and only onViewCreated sets it. A tap is matched against the fixed prayers first
 * and otherwise goes to the basic-prayer screen.
 */
package app.prayers;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavDirections;

import kotlin.collections.CollectionsKt;
import app.prayers.PrayerRepository.PrayerInfo;
import kotlin.jvm.internal.Intrinsics;
import com.bradevan.reginacaeli.ui.prayers.Prayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CustomPrayerListFragment extends PrayersTabFragment {
    /**
     * Set only in onViewCreated; reading it before then throws the uninitialized-property
     * exception in either method below.
     */
    public List<PrayerInfo> customPrayers;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        super.onViewCreated(view, bundle);
        // Builds a new repository each time the view is created; its list is built on the first
        // getPrayers call.
        this.customPrayers = new PrayerRepository(requireContext()).getPrayers();
        List<PrayerInfo> list = this.customPrayers;
        if (list != null) {
            // getName resolves each display name from resources here, as the rows are built.
            ArrayList<PrayerItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (PrayerInfo prayerInfo : list) {
                arrayList.add(new PrayerItem(prayerInfo.getName(), prayerInfo.iconRes));
            }
            // Sorting the basic prayer map by key makes the previews alphabetical, whatever order
            // the map iterates in.
            Iterable sortedEntries = CollectionsKt.sortedWith(getPrayers().getBasic().entrySet(), new CustomPrayerKeyComparator<>());
            ArrayList<PrayerPreview> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedEntries, 10));
            for (Map.Entry entry : (Iterable<Map.Entry>) sortedEntries) {
                String key = (String) entry.getKey();
                // Takes element 0 of each prayer as its preview and rejects a null one.
                Object firstLine = ((Prayer) entry.getValue()).get(0);
                Intrinsics.checkNotNullExpressionValue(firstLine, "it.value[0]");
                arrayList2.add(new PrayerPreview(key, (String) firstLine));
            }
            buildPrayerItems(arrayList, arrayList2);
            return;
        }
        // Reached only when customPrayers is still null.
        Intrinsics.throwUninitializedPropertyAccessException("customPrayers");
        throw null;
    }

    @Override
    public NavDirections actionForPrayer(String prayerName) {
        List<PrayerInfo> list = this.customPrayers;
        if (list != null) {
            for (PrayerInfo prayerInfo : list) {
                // Matching uses exact equality with the resolved resource name, and the first
                // fixed prayer that matches supplies the action.
                if (Intrinsics.areEqual((Object) prayerName, (Object) prayerInfo.getName())) {
                    return prayerInfo.action;
                }
            }
            // Any name that is not one of the fixed prayers is treated as a basic prayer key.
            return new ActionNavigationPrayersToBasicPrayerFragment(prayerName);
        }
        Intrinsics.throwUninitializedPropertyAccessException("customPrayers");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAfterResume() {
    }
}
