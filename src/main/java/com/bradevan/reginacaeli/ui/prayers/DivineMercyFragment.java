/*
 * Builds the Divine Mercy chaplet as an ordered run of prayer cards for the adapter of
 * ToolbarPrayerFragment, and keeps a per-id cache of views from the current fragment view.
 * configureCards appends a cover, the opening prayers, five decades and the closing prayers. It
 * mixes direct addCardWithDefaults calls with inherited helpers for shared prayers. findViewById
 * fills the cache lazily, and onReady empties it; onDestroyView calls onReady once the view is
 * gone.
 */
package com.bradevan.reginacaeli.ui.prayers;

import android.view.View;

import java.util.HashMap;

import app.prayers.PrayerCardAdapter;

import app.prayers.ToolbarPrayerFragment;

public final class DivineMercyFragment extends ToolbarPrayerFragment {

    /**
     * Maps boxed view ids to found views. It is created on the first lookup and may hold null for
     * ids absent from the layout.
     */
    public HashMap viewCache;

    @Override
    public void configureCards(PrayerCardAdapter adapter) {
        // The cover passes no body text and true, while every later card passes a body string
        // resource and false.
        PrayerCardAdapter.addCardWithDefaults(adapter,
                com.bradevan.reginacaeli.R.drawable.divine_mercy,
                com.bradevan.reginacaeli.R.string.divine_mercy_cover_title,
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
                com.bradevan.reginacaeli.R.drawable.divine_mercy,
                com.bradevan.reginacaeli.R.string.divine_mercy_first_opening_prayer_title,
                null,
                null,
                null,
                null,
                null,
                com.bradevan.reginacaeli.R.string.divine_mercy_first_opening_prayer,
                false,
                380);
        int i = 0;

        // Adds the second opening prayer three times, once per pass.
        for(int count = 3; i < count; ++i) {
            PrayerCardAdapter.addCardWithDefaults(adapter,
                    com.bradevan.reginacaeli.R.drawable.divine_mercy,
                    com.bradevan.reginacaeli.R.string.divine_mercy_second_opening_prayer_title,
                    null,
                    null,
                    null,
                    null,
                    null,
                    com.bradevan.reginacaeli.R.string.divine_mercy_second_opening_prayer,
                    false,
                    380);
        }

        addLordsPrayerCard(adapter);
        PrayerCardAdapter.addCardWithDefaults(adapter,
                com.bradevan.reginacaeli.R.drawable.hail_mary,
                com.bradevan.reginacaeli.R.string.hail_mary_title,
                null,
                null,
                null,
                null,
                null,
                com.bradevan.reginacaeli.R.string.hail_mary,
                false,
                380);
        addApostlesCreedCard(adapter);

        i = 0;

        // Each of the five passes adds one Eternal Father card and then ten Sorrowful Passion
        // cards. Moving the outer card after the inner loop would put it at the end of each decade
        // instead of the start.
        for(int count = 5; i < count; ++i) {
            PrayerCardAdapter.addCardWithDefaults(adapter,
                    com.bradevan.reginacaeli.R.drawable.body_and_blood,
                    com.bradevan.reginacaeli.R.string.eternal_father_title,
                    null,
                    null,
                    null,
                    null,
                    null,
                    com.bradevan.reginacaeli.R.string.eternal_father,
                    false,
                    380);
            int j = 0;

            for(int beadCount = 10; j < beadCount; ++j) {
                PrayerCardAdapter.addCardWithDefaults(adapter,
                        com.bradevan.reginacaeli.R.drawable.crucifixion,
                        com.bradevan.reginacaeli.R.string.sorrowful_passion_title,
                        null,
                        null,
                        null,
                        null,
                        null,
                        com.bradevan.reginacaeli.R.string.sorrowful_passion,
                        false,
                        380);
            }
        }

        i = 0;

        // Three Holy God cards follow the fifth decade and come before the closing prayer.
        for(int count = 3; i < count; ++i) {
            PrayerCardAdapter.addCardWithDefaults(adapter,
                    com.bradevan.reginacaeli.R.drawable.divine_mercy,
                    com.bradevan.reginacaeli.R.string.holy_god_title,
                    null,
                    null,
                    null,
                    null,
                    null,
                    com.bradevan.reginacaeli.R.string.holy_god,
                    false,
                    380);
        }

        PrayerCardAdapter.addCardWithDefaults(adapter,
                com.bradevan.reginacaeli.R.drawable.divine_mercy,
                com.bradevan.reginacaeli.R.string.closing_prayer_title,
                null,
                null,
                null,
                null,
                null,
                com.bradevan.reginacaeli.R.string.divine_mercy_closing_prayer,
                false,
                380);
        addSignOfCrossCard(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after destruction drops the views of the old hierarchy. A view created later
        // for this fragment is then searched afresh instead of returning stale views.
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
        // A cached null also reaches this branch, so a missing id is searched again on every call
        // instead of being remembered.
        if (view == null) {
            View root = getView();
            // Before the view exists or after it is destroyed there is nothing to search, so null
            // is returned and nothing is cached.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            // Stores the result even when it is null. The Integer key comes from autoboxing the
            // id.
            viewCache.put(id, view);
        }

        return view;
    }

    public DivineMercyFragment() {
        super(com.bradevan.reginacaeli.R.string.divine_mercy_prayer_name);
    }
}
