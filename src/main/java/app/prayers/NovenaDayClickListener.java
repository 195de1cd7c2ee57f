/*
 * Binds one day number to a click handler, so tapping a view makes the owning novena screen show
 * that day.
 */
package app.prayers;

import android.view.View;

import com.bradevan.reginacaeli.ui.prayers.NovenaPrayerFragment;

public final class NovenaDayClickListener implements View.OnClickListener {
    public final NovenaPrayerFragment fragment;
    public final int day;

    /**
     * Fragment and day are fixed at construction, so each day view needs its own listener.
     */
    public NovenaDayClickListener(NovenaPrayerFragment novenaPrayerFragment, int day) {
        this.fragment = novenaPrayerFragment;
        this.day = day;
    }

    @Override
    public final void onClick(View view) {
        NovenaPrayerFragment novenaPrayerFragment = this.fragment;
        int selectedDay = this.day;
        int defaultDay = NovenaPrayerFragment.DEFAULT_DAY;
        // Every click forwards the stored day with the second argument set to true.
        novenaPrayerFragment.showDay(selectedDay, true);
    }
}
