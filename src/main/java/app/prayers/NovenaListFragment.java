/*
 * Lists every novena in the shared prayer data, sorted by key, and previews each one with the
 * first line of its first day. A tap on any row opens the novena screen, using the row's key as
 * the prayer name.
 */
package app.prayers;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavDirections;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.bradevan.reginacaeli.ui.prayers.Novena;
import com.bradevan.reginacaeli.ui.prayers.NovenaDay;

import java.util.ArrayList;
import java.util.Map;

public final class NovenaListFragment extends PrayersTabFragment {
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        super.onViewCreated(view, bundle);
        // Sorting by key gives an alphabetical list, whatever order the map iterates in.
        Iterable sortedEntries = CollectionsKt.sortedWith(getPrayers().getNovenas().entrySet(), new NovenaKeyComparator<>());
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedEntries, 10));
        for (Map.Entry entry : (Iterable<Map.Entry>) sortedEntries) {
            String key = (String) entry.getKey();
            // Day 0 of the novena supplies the preview, and a null first line is rejected below.
            Object firstDay = ((Novena) entry.getValue()).get(0);
            Object firstLine = ((NovenaDay) firstDay).get(0);
            Intrinsics.checkNotNullExpressionValue(firstLine, "day[0]");
            arrayList.add(new PrayerPreview(key, (String) firstLine));
        }
        PrayersTabFragment.buildPrayerItemsDefault(this, null, arrayList, 1, null);
    }

    @Override
    public NavDirections actionForPrayer(String prayerName) {
        // Does no lookup; any row key goes straight into the navigation action.
        return new ActionNavigationPrayersToNovenaPrayer(prayerName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAfterResume() {
    }
}
