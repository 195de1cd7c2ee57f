package com.bradevan.reginacaeli.ui.prayers;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.HashMap;

import com.bradevan.reginacaeli.R;

import app.prayers.PrayerCardAdapter;
import app.prayers.ToolbarPrayerFragment;
import runtime.Checks;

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
        // Cards are header, opening prayer, one card per station, then closing prayer: 1 + 1 + 14
        // + 1 = 17 cards.
        PrayerCardAdapter.addCardWithDefaults$default(prayerCardAdapter, R.drawable.stations, R.string.stations_prayer_name, null, null, null, null, null, null, true, 252);
        PrayerCardAdapter.addCardWithDefaults$default(prayerCardAdapter, R.drawable.stations, R.string.opening_prayer_title, null, null, null, R.string.stations_opening_prayer_end_prayer, null, R.string.stations_opening_prayer, false, 348);
        // For each station N, these must exist: drawable stationN, and strings stationN,
        // stationN_prayer and stationN_end_prayer. Any missing name resolves to id 0.
        for (int i = 1; i <= 14; i++) {
            PrayerCardAdapter.addCardWithDefaults$default(prayerCardAdapter, getResources().getIdentifier("station" + i, "drawable", g0().getPackageName()), getResources().getIdentifier("station" + i, "string", g0().getPackageName()), null, null, R.string.station_intro_prayer, getResources().getIdentifier("station" + i + "_end_prayer", "string", g0().getPackageName()), null, getResources().getIdentifier("station" + i + "_prayer", "string", g0().getPackageName()), false, 332);
        }
        PrayerCardAdapter.addCardWithDefaults$default(prayerCardAdapter, R.drawable.stations, R.string.closing_prayer_title, null, null, null, null, null, R.string.stations_closing_prayer, false, 380);
        // This fragment sets the adapter on view_pager itself. The view must already exist, or the
        // lookup returns null and the check throws.
        ViewPager2 viewPager2 = (ViewPager2) findCachedViewById(R.id.view_pager);
        Checks.checkExpressionNotNull(viewPager2, "view_pager");
        viewPager2.setAdapter(prayerCardAdapter);
    }

    @Override
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = this.F;
        if (view == null) {
            return null;
        }
        view = view.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    public void Q() {
        super.Q();
        clearFindViewByIdCache();
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
