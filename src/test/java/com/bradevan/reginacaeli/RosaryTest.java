/*
 * Tests the Rosary pager, which shows one card per ViewPager2 page, together with the mystery
 * group spinner, the progress bar, the default group for the weekday and the optional cards turned
 * on in settings. openRow and page are static and take the test or pager, so they can be called
 * for any AppTest. page jumps without animation and returns the card's texts. The card counts and
 * page indices asserted here depend on which optional cards the stored settings enable.
 */
package com.bradevan.reginacaeli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RosaryTest extends AppTest {

    /** Opens a card-by-card prayer from its row in the Prayers tab and returns its pager. */
    static ViewPager2 openRow(AppTest test, String row) {
        test.launch();
        test.openTab(R.id.navigation_prayers);
        test.tapText(row);
        return test.activity.findViewById(R.id.view_pager);
    }

    /** Swipes the pager to page i and returns the texts the card shows. */
    static List<String> page(ViewPager2 pager, int i) {
        // Passing false turns off smooth scrolling, so the page is current once idle() returns.
        pager.setCurrentItem(i, false);
        idle();
        return texts(pager);
    }

    private Spinner spinner() {
        return activity.findViewById(R.id.mystery_group_name_spinner);
    }

    private int progress() {
        return ((ProgressBar) activity.findViewById(R.id.progress_bar)).getProgress();
    }

    @Test
    public void praysTheRosaryWithTheChosenMysteries() {
        ViewPager2 pager = openRow(this, "Rosary");
        assertEquals(R.id.rosaryFragment, nav().getCurrentDestination().getId());
        // 78 cards with the settings as they stand at first start.
        assertEquals(78, pager.getAdapter().getItemCount());
        List<String> cover = page(pager, 0);
        assertEquals("The Holy Rosary: " + spinner().getSelectedItem(), cover.get(0));
        assertTrue(Arrays.asList(activity.getResources().getStringArray(R.array.rosary_quotes)).contains(cover.get(1)));
        // Choosing a group other than the one selected at start means the check after recreation
        // proves the choice itself was kept, not the weekday default picked again.
        int kept = spinner().getSelectedItemPosition() == 0 ? 1 : 0; // not the weekday's group

        // Position 3 is the Luminous Mysteries.
        spinner().setSelection(3);
        idle();
        assertEquals("The Holy Rosary: Luminous Mysteries", page(pager, 0).get(0));
        List<String> card = page(pager, 9);
        // Page 9 is the first mystery card; the trailing space is part of the expected fruit text.
        assertEquals(Arrays.asList("The Baptism of the Lord", "Fruit: Openness to the Holy Spirit "), card.subList(0, 2));
        assertTrue(card.get(2).startsWith("Our Father"));
        ImageView image = pager.findViewById(R.id.image);
        assertEquals(R.drawable.baptism, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Page 9 is card 10 of 78, about 12.8 percent, shown as 13; the last page, 77, shows 100.
        assertEquals(13, progress());
        assertTrue(page(pager, 77).contains("Sign of the Cross"));
        assertEquals(100, progress());

        spinner().setSelection(kept);
        idle();
        // The selected group must survive the activity being recreated, and the cover card must
        // name it.
        controller.recreate();
        activity = controller.get();
        idle();
        assertEquals(kept, spinner().getSelectedItemPosition());
        assertEquals("The Holy Rosary: " + spinner().getSelectedItem(), texts(activity.findViewById(R.id.view_pager)).get(0));
    }

    @Test
    public void weekdayPicksTheMysteries() {
        // Indexed by Calendar.DAY_OF_WEEK, which runs from SUNDAY = 1 to SATURDAY = 7, so slot 0
        // is unused: Sunday is Glorious, Monday Joyful and so on.
        String[] byDay = {null, "Glorious", "Joyful", "Sorrowful", "Glorious", "Luminous", "Sorrowful", "Joyful"};
        TimeZone zone = TimeZone.getDefault();
        try {
            // Etc/GMT+12 is UTC-12 and Pacific/Kiritimati is UTC+14; being 26 hours apart, they
            // usually fall on different weekdays, so each check shows the app reads the weekday in
            // the default zone.
            for (String id : new String[] {"Etc/GMT+12", "Pacific/Kiritimati"}) {
                TimeZone.setDefault(TimeZone.getTimeZone(id));
                openRow(this, "Rosary");
                int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                assertEquals(id, byDay[day] + " Mysteries", spinner().getSelectedItem().toString());
            }
        } finally {
            // Restores the default zone so later tests are not affected.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void settingsAddTheOptionalCards() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit() writes at once, before launch reads the settings; the first Fatima prayer and
        // the litany are turned off.
        prefs.edit().putBoolean("rosary_enable_first_fatima", false).putBoolean("rosary_enable_litany_of_bvm", false).commit();
        ViewPager2 pager = openJoyful();
        String[] passages = activity.getResources().getStringArray(R.array.annunciation_passages);
        // With both cards off there are 76 cards, and the first mystery is still on page 8.
        assertEquals(76, pager.getAdapter().getItemCount());
        assertEquals("The Annunciation", page(pager, 8).get(0));
        // With scripture not turned on, the card after the first mystery title does not hold the
        // first passage.
        assertFalse(page(pager, 9).contains(passages[0]));
        // With the litany off, page 74 is the Prayer to St. Michael.
        assertEquals("Prayer to St. Michael", page(pager, 74).get(0));

        prefs.edit().putBoolean("rosary_enable_scripture", true).putBoolean("rosary_enable_litany_of_bvm", true).commit();
        pager = openJoyful();
        // Turning on scripture and the litany gives 77 cards: passages[0] to passages[9] appear on
        // pages 9 to 18, one per Hail Mary, and the litany takes page 74.
        assertEquals(77, pager.getAdapter().getItemCount());
        assertTrue(page(pager, 9).contains(passages[0]));
        assertTrue(page(pager, 18).contains(passages[9]));
        assertEquals("Litany of the Blessed Virgin Mary", page(pager, 74).get(0));
    }

    private ViewPager2 openJoyful() {
        ViewPager2 pager = openRow(this, "Rosary");
        // Position 0 is the Joyful Mysteries, whose first mystery is the Annunciation.
        spinner().setSelection(0);
        idle();
        return pager;
    }
}
