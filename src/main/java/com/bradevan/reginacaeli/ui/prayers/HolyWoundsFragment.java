/*
 * Builds the Holy Wounds chaplet as an ordered run of prayer cards for the adapter of
 * ToolbarPrayerFragment, and caches views of the current fragment view by id. configureCards adds
 * a cover, four wound prayers, five groups of large-bead and small-bead cards, and three closing
 * large-bead cards, with inherited Sign of the Cross helpers at both ends. findViewById fills the
 * cache, and onReady clears it, which onDestroyView triggers after the view is torn down.
 */
package com.bradevan.reginacaeli.ui.prayers;

import android.view.View;

import java.util.HashMap;

import app.prayers.PrayerCardAdapter;

import app.prayers.ToolbarPrayerFragment;

public final class HolyWoundsFragment extends ToolbarPrayerFragment {

    /**
     * Boxed view id to found view. It is created lazily by findViewById and can hold null for ids
     * missing from the layout.
     */
    public HashMap viewCache;

    @Override
    public void configureCards(PrayerCardAdapter adapter) {
        // Only the cover passes true with no body text. Every other direct card passes false and a
        // body string resource.
        PrayerCardAdapter.addCardWithDefaults(adapter,
                com.bradevan.reginacaeli.R.drawable.holy_wounds_cover,
                com.bradevan.reginacaeli.R.string.holy_wounds_cover_title,
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                252);
        addSignOfCrossCard(adapter);
        PrayerCardAdapter.addCardWithDefaults(adapter,
                com.bradevan.reginacaeli.R.drawable.holy_wounds,
                com.bradevan.reginacaeli.R.string.holy_wounds_1_title,
                null,
                null,
                null,
                null,
                null,
                com.bradevan.reginacaeli.R.string.holy_wounds_1,
                false,
                380);
        PrayerCardAdapter.addCardWithDefaults(adapter,
                com.bradevan.reginacaeli.R.drawable.holy_wounds,
                com.bradevan.reginacaeli.R.string.holy_wounds_2_title,
                null,
                null,
                null,
                null,
                null,
                com.bradevan.reginacaeli.R.string.holy_wounds_2,
                false,
                380);
        PrayerCardAdapter.addCardWithDefaults(adapter,
                com.bradevan.reginacaeli.R.drawable.holy_wounds,
                com.bradevan.reginacaeli.R.string.holy_wounds_3_title,
                null,
                null,
                null,
                null,
                null,
                com.bradevan.reginacaeli.R.string.holy_wounds_3,
                false,
                380);
        PrayerCardAdapter.addCardWithDefaults(adapter,
                com.bradevan.reginacaeli.R.drawable.holy_wounds,
                com.bradevan.reginacaeli.R.string.holy_wounds_4_title,
                null,
                null,
                null,
                null,
                null,
                com.bradevan.reginacaeli.R.string.holy_wounds_4,
                false,
                380);
        int i = 0;

        int count;
        // Each of the five passes adds one large-bead card using the body_and_blood image, then
        // ten small-bead cards using the crucifixion image, so each large bead leads its ten.
        for(count = 5; i < count; ++i) {
            PrayerCardAdapter.addCardWithDefaults(adapter,
                    com.bradevan.reginacaeli.R.drawable.body_and_blood,
                    com.bradevan.reginacaeli.R.string.holy_wounds_large_bead_title,
                    null,
                    null,
                    null,
                    null,
                    null,
                    com.bradevan.reginacaeli.R.string.holy_wounds_large_bead,
                    false,
                    380);
            int j = 0;

            for(int beadCount = 10; j < beadCount; ++j) {
                PrayerCardAdapter.addCardWithDefaults(adapter,
                        com.bradevan.reginacaeli.R.drawable.crucifixion,
                        com.bradevan.reginacaeli.R.string.holy_wounds_small_bead_title,
                        null,
                        null,
                        null,
                        null,
                        null,
                        com.bradevan.reginacaeli.R.string.holy_wounds_small_bead,
                        false,
                        380);
            }
        }

        i = 0;

        // After the groups, three more large-bead cards follow, this time with the holy_wounds
        // image instead of body_and_blood.
        for(count = 3; i < count; ++i) {
            PrayerCardAdapter.addCardWithDefaults(adapter,
                    com.bradevan.reginacaeli.R.drawable.holy_wounds,
                    com.bradevan.reginacaeli.R.string.holy_wounds_large_bead_title,
                    null,
                    null,
                    null,
                    null,
                    null,
                    com.bradevan.reginacaeli.R.string.holy_wounds_large_bead,
                    false,
                    380);
        }

        addSignOfCrossCard(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here stops a later view from getting references into the destroyed
        // hierarchy.
        onReady();
    }

    @Override
    public void onReady() {
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public View findViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        // Also taken when null was cached, so an id absent from the layout is searched again on
        // every call.
        if (view == null) {
            View root = getView();
            // With no view yet, or one already destroyed, the method returns null and leaves the
            // cache unchanged.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    public HolyWoundsFragment() {
        super(com.bradevan.reginacaeli.R.string.holy_wounds_prayer_name);
    }
}
