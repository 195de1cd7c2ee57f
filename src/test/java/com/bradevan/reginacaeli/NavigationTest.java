/*
 * Opens each of the five tabs in turn, ending back on Readings, and checks that each tab puts its
 * own custom view in the action bar.
 */
package com.bradevan.reginacaeli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

public class NavigationTest extends AppTest {

    @Test
    public void eachTabPutsItsOwnToolbarInTheActionBar() {
        launch();
        // tab, a view of its toolbar layout, a text that toolbar shows (or null)
        Object[][] tabs = {{R.id.navigation_bible, R.id.book_text, null},
                {R.id.navigation_prayers, R.id.tab_layout, "Novenas"},
                {R.id.navigation_bookmarks, R.id.tab_layout, "Bible Bookmarks"},
                {R.id.navigation_settings, R.id.title_text, "Settings"},
                {R.id.navigation_readings, R.id.today_button, null}};
        for (Object[] tab : tabs) {
            openTab((Integer) tab[0]);
            assertEquals(tab[0], nav().getCurrentDestination().getId());
            // The toolbar is the action bar's custom view, replaced on every tab change.
            View toolbar = activity.getSupportActionBar().getCustomView();
            assertNotNull(toolbar.findViewById((Integer) tab[1]));
            // A null text skips the text check for the Bible and Readings toolbars.
            assertTrue(tab[2] == null || texts(toolbar).contains(tab[2]));
        }
    }
}
