/*
 * Checks four devotions through one helper that opens a row with RosaryTest's static openRow and
 * reads cards with its page. Each test passes the row's card count, its cover and last card
 * titles, and the index of one card whose texts it then checks.
 */
package com.bradevan.reginacaeli;

import static com.bradevan.reginacaeli.RosaryTest.openRow;
import static com.bradevan.reginacaeli.RosaryTest.page;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import org.junit.Test;

/** The Seven Sorrows rosary, the Divine Mercy and Holy Wounds chaplets and the Stations, card by card. */
public class ChapletsTest extends AppTest {

    /** Opens the row, checks the toolbar title, the card count, the first and last cards; returns the texts of page i. */
    private List<String> open(String row, int cards, String cover, String last, int i) {
        // openRow and page are shared with RosaryTest; this test instance is passed to openRow.
        ViewPager2 pager = openRow(this, row);
        assertEquals(row, ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertEquals(cards, pager.getAdapter().getItemCount());
        assertEquals(cover, page(pager, 0).get(0));
        // The last card is at cards - 1, for example card 70 of the 71 Seven Sorrows cards.
        assertEquals(last, page(pager, cards - 1).get(0));
        return page(pager, i);
    }

    @Test
    public void praysTheSevenSorrowsRosary() {
        // Card 3 is the fourth card: the first sorrow's title, its passage and the Lord's Prayer.
        List<String> card = open("Seven Sorrows Rosary", 71, "Seven Sorrows Rosary", "Sign of the Cross", 3);
        assertEquals("The Prophecy of Simeon", card.get(0));
        assertEquals(activity.getString(R.string.sorrows1_passage), card.get(1));
        assertEquals(activity.getString(R.string.lords_prayer), card.get(2));
    }

    @Test
    public void praysTheDivineMercyChaplet() {
        List<String> card = open("Divine Mercy Chaplet", 69, "The Chaplet of Divine Mercy", "Sign of the Cross", 10);
        assertEquals("For the Sake of His Sorrowful Passion", card.get(0));
        assertEquals(activity.getString(R.string.sorrowful_passion), card.get(1));
    }

    @Test
    public void praysTheChapletOfTheHolyWounds() {
        List<String> card = open("Chaplet of the Holy Wounds", 65, "The Chaplet of the Holy Wounds", "Sign of the Cross", 7);
        assertEquals("Small Bead", card.get(0));
        assertEquals(activity.getString(R.string.holy_wounds_small_bead), card.get(1));
    }

    @Test
    public void praysTheStationsOfTheCross() {
        // Card 2 holds the first station with its opening, station and closing prayers.
        List<String> card = open("Stations of the Cross", 17, "Stations of the Cross", "Closing Prayer", 2);
        assertEquals("I. Jesus Is Condemned to Death", card.get(0));
        assertEquals(activity.getString(R.string.station_intro_prayer), card.get(1));
        assertEquals(activity.getString(R.string.station1_prayer), card.get(2));
        assertEquals(activity.getString(R.string.station1_end_prayer), card.get(3));
    }
}
