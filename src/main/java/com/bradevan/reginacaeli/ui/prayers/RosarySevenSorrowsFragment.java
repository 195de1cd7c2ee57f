/*
 * Builds the card sequence for the seven sorrows rosary, taking per-sorrow titles and passages
 * from string resources looked up by name. configureCards appends cards in reading order; the view
 * cache methods mirror those of the other prayer fragments, caching lookups for the current view
 * and clearing them when it is destroyed.
 */
package com.bradevan.reginacaeli.ui.prayers;

import android.view.View;

import java.util.HashMap;

import com.bradevan.reginacaeli.R;

import app.prayers.PrayerCardAdapter;
import app.prayers.ToolbarPrayerFragment;

/**
 * A fragment which shows the 7 sorrows rosary.
 */
public final class RosarySevenSorrowsFragment extends ToolbarPrayerFragment {
    public HashMap viewCache;

    public RosarySevenSorrowsFragment() {
        super(R.string.rosary_seven_sorrows_prayer_name);
    }

    @Override
    public void configureCards(PrayerCardAdapter prayerCardAdapter) {
        // Opening card with the rosary's name and no prayer text; it is the only card here passed
        // true.
        PrayerCardAdapter.addCardWithDefaults(prayerCardAdapter, R.drawable.seven_sorrows_polyptych, R.string.rosary_seven_sorrows_prayer_name, null, null, null, null, null, null, true, 252);
        addSignOfCrossCard(prayerCardAdapter);
        PrayerCardAdapter.addCardWithDefaults(prayerCardAdapter, R.drawable.confession, R.string.sorrows_act_of_contrition_title, null, null, null, null, null, R.string.sorrows_act_of_contrition, false, 380);
        // Each of the seven sorrows adds nine cards: the sorrow with its passage and the Lord's
        // Prayer, seven Hail Marys, then the Our Lady of Sorrows prayer, 63 cards in all.
        for (int i = 1; i <= 7; i++) {
            // Resources are found by name, so for i = 3 the title is sorrows3 and the passage
            // sorrows3_passage; a missing name yields id 0, and getString then throws.
            int identifier = getResources().getIdentifier("sorrows" + i, "string", requireContext().getPackageName());
            int drawable = pickRandomDrawable("sorrows" + i, "_");
            int identifier2 = getResources().getIdentifier("sorrows" + i + "_passage", "string", requireContext().getPackageName());
            String string = getResources().getString(identifier2);
            PrayerCardAdapter.addCardWithDefaults(prayerCardAdapter, drawable, identifier, null, null, null, null, string, R.string.lords_prayer, false, 316);
            for (int i2 = 0; i2 < 7; i2++) {
                // The Hail Mary cards reuse the sorrow's drawable and title so the whole group
                // shows one picture.
                PrayerCardAdapter.addCardWithDefaults(prayerCardAdapter, drawable, identifier, null, null, null, null, null, R.string.hail_mary, false, 380);
            }
            PrayerCardAdapter.addCardWithDefaults(prayerCardAdapter, R.drawable.madonna_in_sorrow, R.string.sorrows_our_lady_of_sorrows_title, null, null, null, null, null, R.string.sorrows_our_lady_of_sorrows, false, 380);
        }
        // Three closing Hail Marys follow the seven groups, before the closing prayer and the
        // final sign of the cross.
        for (int i2 = 0; i2 < 3; i2++) {
            PrayerCardAdapter.addCardWithDefaults(prayerCardAdapter, R.drawable.virgin_in_prayer, R.string.hail_mary_title, null, null, null, null, null, R.string.hail_mary, false, 380);
        }
        PrayerCardAdapter.addCardWithDefaults(prayerCardAdapter, R.drawable.virgin_of_seven_sorrows, R.string.closing_prayer_title, null, null, null, null, null, R.string.sorrows_closing_prayer, false, 380);
        addSignOfCrossCard(prayerCardAdapter);
    }

    @Override
    public View findViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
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
        onReady();
    }

    @Override
    public void onReady() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
