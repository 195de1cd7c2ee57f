/*
 * Tests the Prayers tab on a 1200dp-tall screen. It covers the order of the list sections and
 * previews, a basic prayer with its image and drop cap, a novena's day buttons, a litany's italic
 * responses, and the "prayerName" argument that opens a prayer by name. Helpers tap by text and
 * idle the main looper for two seconds so transitions finish, and assertInOrder checks that texts
 * appear on screen in a given order.
 */
package com.bradevan.reginacaeli;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import android.text.Spanned;
import android.text.style.MetricAffectingSpan;
import android.view.*;
import android.widget.*;

import com.bradevan.dropcap.DropCapView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "h1200dp")
public class PrayersTest extends AppTest {

    /**
     * Two seconds of idling let the tab or page switch finish before the next lookup.
     */
    private void tap(String text) {
        tapText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void open(String tab, String prayer, int destination) {
        launch();
        openTab(R.id.navigation_prayers);
        tap(tab);
        // The prayer itself is tapped without the extra idle, then the destination is checked.
        tapText(prayer);
        assertEquals(destination, nav().getCurrentDestination().getId());
    }

    /**
     * Each text must first appear after the previous text's first appearance, and indexOf gives -1
     * when a text is absent, which also fails. For example, shown [A, B, C] passes A, C (index 0
     * then 2) but fails C, A.
     */
    private void assertInOrder(String... expected) {
        List<String> shown = texts();
        int at = -1;
        for (String text : expected) {
            assertTrue(text, shown.indexOf(text) > at);
            at = shown.indexOf(text);
        }
    }

    @Test
    public void listsShowFixedPrayersThenBasicByNameWithPreviews() {
        launch();
        openTab(R.id.navigation_prayers);
        // The fixed entries come first, then the basic prayers by name, each followed by its
        // preview line.
        assertInOrder("Core Prayers", "Novenas", "Litanies", "Divine Mercy Chaplet", "Chaplet of the Holy Wounds",
                "Rosary", "Seven Sorrows Rosary", "Stations of the Cross", "33-Day Consecration", "Act of Contrition",
                "O my God, I am heartily sorry for having offended You.", "Anima Christi", "Morning Offering",
                "Prayer to St. Joseph", "To you, O blessed Joseph, do we come in our afflictions.");
        tap("Novenas");
        assertInOrder("Novena to St. Jude", "Novena to the Holy Spirit", "Holy Spirit, come and fill the hearts of Your faithful.");
        tap("Litanies");
        // a litany's preview is its first line, call and response joined by a space
        assertInOrder("Litany of Humility", "O Jesus, meek and humble of heart, hear me.", "Litany of the Sacred Heart");
    }

    @Test
    public void basicPrayerShowsTitleImageAndDropCapFirst() {
        open("Core Prayers", "Prayer to St. Joseph", R.id.basicPrayerFragment);
        assertTrue(texts().contains("Prayer to St. Joseph"));
        // no drawable of its own name, so the keyword "st. joseph" picks the image
        assertEquals(R.drawable.st_joseph, shadowOf(((ImageView) activity.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        LinearLayout items = activity.findViewById(R.id.prayer_items_layout);
        assertEquals(asList("To you, O blessed Joseph, do we come in our afflictions.",
                "Protect, O most watchful guardian of the Holy Family, the chosen children of Jesus Christ. Amen."), texts(items));
        // Only the first item starts with a drop cap; the second has no drop_cap_text view.
        assertTrue(items.getChildAt(0).findViewById(R.id.drop_cap_text) instanceof DropCapView);
        assertNull(items.getChildAt(1).findViewById(R.id.drop_cap_text));
    }

    // checks the day on screen (the pager may keep the next page beside it), then taps the Done or a day button
    private void day(int day, String firstLine, int tap) {
        // The pager's child 0 holds its pages; the page whose left edge is at 0 is the one on
        // screen.
        ViewGroup pages = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.view_pager)).getChildAt(0);
        View page = pages.getChildAt(pages.getChildAt(0).getLeft() == 0 ? 0 : 1);
        assertEquals(asList("Novena to St. Jude", "Day " + day, firstLine), texts(page).subList(0, 3));
        ViewGroup days = activity.findViewById(R.id.novena_days_layout);
        for (int i = 0; i < days.getChildCount(); i++) {
            // The button of the current day is disabled and all the others are enabled.
            assertEquals(i + 1 != day, days.getChildAt(i).isEnabled());
        }
        (tap == R.id.done_button ? page.findViewById(tap) : days.getChildAt(tap - 1)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void novenaDoneMovesToNextDayThenBackToFirst() {
        open("Novenas", "Novena to St. Jude", R.id.novenaPrayerFragment);
        String first = "Most holy apostle, St. Jude, faithful servant and friend of Jesus, pray for me.";
        // Done on day 1 moves to day 2, the day 3 button jumps to day 3, Done there returns to day
        // 1, and the last call checks day 1 again.
        day(1, first, R.id.done_button);
        day(2, "St. Jude, helper of the hopeless, pray for me.", 3);
        day(3, "St. Jude, apostle of Christ, pray for me.", R.id.done_button);
        day(1, first, 1);
    }

    private static Spanned paragraph(ViewGroup items, int index) {
        // The paragraph_text view of item index, read as styled text.
        return (Spanned) ((TextView) items.getChildAt(index).findViewById(R.id.paragraph_text)).getText();
    }

    @Test
    public void litanyShowsCallsPlainAndResponsesItalic() {
        open("Litanies", "Litany of the Sacred Heart", R.id.litanyPrayerFragment);
        LinearLayout items = activity.findViewById(R.id.prayer_items_layout);
        assertEquals(3, items.getChildCount());
        Spanned calls = paragraph(items, 1);
        assertEquals("Heart of Jesus, Son of the Eternal Father, have mercy on us.\n"
                + "Heart of Jesus, full of goodness and love, have mercy on us.", calls.toString());
        // Italic is found as MetricAffectingSpan; there is one per line, and each covers only the
        // response.
        MetricAffectingSpan[] italic = calls.getSpans(0, calls.length(), MetricAffectingSpan.class);
        assertEquals(2, italic.length);
        for (MetricAffectingSpan span : italic) {
            assertEquals("have mercy on us.", calls.subSequence(calls.getSpanStart(span), calls.getSpanEnd(span)).toString());
        }
        // a line of one part is all plain
        assertEquals(0, paragraph(items, 2).getSpans(0, 99, MetricAffectingSpan.class).length);
    }

    @Test
    public void prayerNameArgumentOpensThatPrayerOnce() {
        launch();
        // "None" matches no prayer, so the list stays open; each of the other names opens its own
        // fragment.
        String[] names = {"None", "Stations of the Cross", "Anima Christi", "Litany of Humility", "Novena to the Holy Spirit"};
        int[] opens = {R.id.navigation_prayers, R.id.stationsFragment, R.id.basicPrayerFragment,
                R.id.litanyPrayerFragment, R.id.novenaPrayerFragment};
        for (int i = 0; i < names.length; i++) {
            Bundle args = new Bundle();
            args.putString("prayerName", names[i]);
            // The name travels as the "prayerName" argument of the Prayers destination.
            nav().navigate(R.id.navigation_prayers, args);
            idle();
            assertEquals(names[i], opens[i], nav().getCurrentDestination().getId());
            nav().popBackStack();
            idle();
            // back on the list, the name is not opened again
            assertNotEquals(opens[i], nav().getCurrentDestination().getId());
        }
    }
}
