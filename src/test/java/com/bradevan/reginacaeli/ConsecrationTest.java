/*
 * Tests the 33-Day Consecration screen, opened from the Prayers tab, through its feast day and day
 * spinners. Progress is kept in the default SharedPreferences as "consecration_feast_day_name" and
 * "consecration_day_index", so a recreated activity comes back on the same feast and day. The Done
 * button moves one day on, and on the last day it goes back to the first.
 */
package com.bradevan.reginacaeli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;
import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ConsecrationTest extends AppTest {

    private void open() {
        launch();
        openTab(R.id.navigation_prayers);
        tapText("33-Day Consecration");
        assertEquals(R.id.consecrationFragment, nav().getCurrentDestination().getId());
    }

    /**
     * A negative position only reads the current selection; otherwise the spinner is set and the
     * screen is given time to update.
     */
    private String pick(int spinnerId, int position) {
        Spinner spinner = activity.findViewById(spinnerId);
        if (position >= 0) {
            spinner.setSelection(position);
            idle();
        }
        return spinner.getSelectedItem().toString();
    }

    @Test
    public void followsTheConsecrationDayByDay() {
        open();
        assertEquals("Our Lady of Lourdes\n(January 9 - February 11)", pick(R.id.feast_day_spinner, -1));
        assertEquals("Day 1 (January 9)", pick(R.id.day_spinner, -1));
        assertTrue(texts().containsAll(java.util.Arrays.asList(
                "Emptying Ourselves of the Spirit of the World", "Matthew 5:1-3", "Veni Creator Spiritus")));

        NestedScrollView scroll = activity.findViewById(R.id.scroll_view);
        // Scrolled down so the check below can show that Done returns the page to the top.
        scroll.scrollTo(0, 300);
        tapText("Done");
        assertEquals("Day 1 complete.", ShadowToast.getTextOfLatestToast());
        assertEquals("Day 2 (January 10)", pick(R.id.day_spinner, -1));
        assertTrue(texts().contains("Matthew 5:13-16"));
        assertFalse(texts().contains("Matthew 5:1-3"));
        assertEquals(0, scroll.getScrollY());

        // Feast 1 is saved at once, with the day index 1 (Day 2) kept from before.
        pick(R.id.feast_day_spinner, 1);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals("The Annunciation", prefs.getString("consecration_feast_day_name", null));
        assertEquals(1, prefs.getInt("consecration_day_index", -1));
        // Recreating shows that both values are read back from preferences; day 2 now falls on the
        // new feast's dates.
        controller.recreate();
        activity = controller.get();
        idle();
        assertEquals("The Annunciation\n(February 20 - March 25)", pick(R.id.feast_day_spinner, -1));
        assertEquals("Day 2 (February 21)", pick(R.id.day_spinner, -1));
    }

    @Test
    public void daysFollowTheWeeksAndWrapAfterTheConsecration() {
        open();
        Object[][] days = { // day index, three texts shown, number of prayers
            {11, "Emptying Ourselves of the Spirit of the World", "1 John 2:15-17", "Magnificat", 4},
            {12, "Knowledge of Self", "Luke 11:1-10", "Litany of the Blessed Virgin Mary", 3},
            {25, "Knowledge of the Blessed Virgin", "True Devotion, 152", "The Rosary", 5},
            {26, "Knowledge of Jesus Christ", "John 17:1-3", "O Jesus Living in Mary", 5},
            {33, "Day 34 (February 11)", "Act of Consecration", "Done", 1},
        };
        for (Object[] day : days) {
            // Day indexes are zero-based, so index 33 is Day 34, the last day, on the Lourdes
            // feast itself.
            pick(R.id.day_spinner, (Integer) day[0]);
            // Columns 1 to 3 of each row are the three texts.
            assertTrue(day[0] + " shows its texts", texts().containsAll(java.util.Arrays.asList(day).subList(1, 4)));
            assertEquals(day[4], ((LinearLayout) activity.findViewById(R.id.prayers_layout)).getChildCount());
        }
        assertFalse(texts(activity.findViewById(R.id.scroll_view)).contains("Readings"));
        // Done on the last day completes the consecration and goes back to index 0.
        tapText("Done");
        assertEquals("Consecration complete.", ShadowToast.getTextOfLatestToast());
        assertEquals("Day 1 (January 9)", pick(R.id.day_spinner, -1));
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(activity).getInt("consecration_day_index", -1));
    }
}
