/*
 * Launches the app and checks its start screen. The action bar and the five-item bottom navigation
 * are present, the Readings tab is both selected and the navigation destination, and the tab shows
 * a date and at least one reading.
 */
package com.bradevan.reginacaeli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void startsOnTheReadingsTabWithToolbarAndBottomNav() {
        launch();
        assertNotNull(activity.getSupportActionBar());
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(View.VISIBLE, nav.getVisibility());
        assertEquals(5, nav.getMenu().size());
        assertEquals(R.id.navigation_readings, nav.getSelectedItemId());
        // The bottom bar and the nav controller must both be on Readings.
        assertEquals(R.id.navigation_readings, nav().getCurrentDestination().getId());
        // The Readings tab shows the day's date in the action bar and that day's readings.
        assertTrue(((TextView) activity.findViewById(R.id.date_text)).getText().length() > 0);
        assertTrue(((ViewGroup) activity.findViewById(R.id.readings_layout)).getChildCount() > 0);
    }
}
