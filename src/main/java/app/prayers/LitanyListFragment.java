/*
 * Lists every litany in the shared prayer data, sorted by key, and previews each one with the
 * words of its first line. A tap on any row opens the litany screen, using the row's key as the
 * prayer name.
 */
package app.prayers;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavDirections;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.bradevan.reginacaeli.ui.prayers.Litany;
import com.bradevan.reginacaeli.ui.prayers.LitanyParagraph;

import java.util.ArrayList;
import java.util.Map;

public final class LitanyListFragment extends PrayersTabFragment {
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        super.onViewCreated(view, bundle);
        // Sorting by key gives an alphabetical list, whatever order the map iterates in.
        Iterable sortedEntries = CollectionsKt.sortedWith(getPrayers().getLitanies().entrySet(), new LitanyKeyComparator<>());
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedEntries, 10));
        for (Map.Entry entry : (Iterable<Map.Entry>) sortedEntries) {
            String key = (String) entry.getKey();
            // The preview comes from the first line of the first paragraph.
            Object firstParagraph = ((Litany) entry.getValue()).get(0);
            Object firstLine = ((LitanyParagraph) firstParagraph).get(0);
            // Joins the line's parts with single spaces; a limit of -1 means no truncation, so the
            // "..." marker is never added, and a null part is rejected.
            String text = CollectionsKt.joinToString((ArrayList) firstLine, " ", "", "", -1, "...", PrayerNameSelector.INSTANCE);
            arrayList.add(new PrayerPreview(key, text));
        }
        PrayersTabFragment.buildPrayerItemsDefault(this, null, arrayList, 1, null);
    }

    @Override
    public NavDirections actionForPrayer(String prayerName) {
        // Every row maps straight to the litany screen; the name is not checked against the list.
        return new ActionNavigationPrayersToLitanyPrayer(prayerName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onAfterResume() {
    }
}
