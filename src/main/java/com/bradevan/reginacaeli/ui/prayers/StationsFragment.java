/*
 * Builds the Stations of the Cross card sequence and installs it as the view pager's adapter.
 * configureCards adds a title card, an opening prayer, one card per station whose image and texts
 * are resolved by resource name, and a closing prayer; it needs the view to exist, since it finds
 * view_pager through the view cache.
 */
package com.bradevan.reginacaeli.ui.prayers;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.HashMap;

import com.bradevan.reginacaeli.R;

import app.prayers.PrayerCardAdapter;
import app.prayers.ToolbarPrayerFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * A fragment which shows the Stations.
 */
public final class StationsFragment extends ToolbarPrayerFragment {
    public HashMap viewCache;

    public StationsFragment() {
        super(R.string.stations_prayer_name);
    }

    @Override
    public void configureCards(PrayerCardAdapter prayerCardAdapter) {
        PrayerCardAdapter.addCardWithDefaults(prayerCardAdapter, R.drawable.stations, R.string.stations_prayer_name, null, null, null, null, null, null, true, 252);
        PrayerCardAdapter.addCardWithDefaults(prayerCardAdapter, R.drawable.stations, R.string.opening_prayer_title, null, null, null, R.string.stations_opening_prayer_end_prayer, null, R.string.stations_opening_prayer, false, 348);
        for (int i = 1; i <= 14; i++) {
            // For i = 5 the card uses drawable station5 and strings station5, station5_end_prayer
            // and station5_prayer, with the shared intro prayer; a name that is not found resolves
            // to id 0.
            PrayerCardAdapter.addCardWithDefaults(prayerCardAdapter, getResources().getIdentifier("station" + i, "drawable", requireContext().getPackageName()), getResources().getIdentifier("station" + i, "string", requireContext().getPackageName()), null, null, R.string.station_intro_prayer, getResources().getIdentifier("station" + i + "_end_prayer", "string", requireContext().getPackageName()), null, getResources().getIdentifier("station" + i + "_prayer", "string", requireContext().getPackageName()), false, 332);
        }
        PrayerCardAdapter.addCardWithDefaults(prayerCardAdapter, R.drawable.stations, R.string.closing_prayer_title, null, null, null, null, null, R.string.stations_closing_prayer, false, 380);
        ViewPager2 viewPager2 = (ViewPager2) findViewById(R.id.view_pager);
        // A null pager, which findViewById returns when there is no view, fails here rather than
        // inside setAdapter.
        Intrinsics.checkNotNullExpressionValue(viewPager2, "view_pager");
        // The adapter is set only after all 17 cards are added: title, opening, 14 stations and
        // closing.
        viewPager2.setAdapter(prayerCardAdapter);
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
