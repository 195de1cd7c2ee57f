/*
 * Drives the readings screen of the launched activity under Robolectric: each test sets a date
 * through the action bar's date picker and then checks what the screen shows. openPicker clicks
 * the bar's date label and takes the newest dialog. choose sets a day of December 2026 and presses
 * the positive button, so every picked date lies in that month. The tests check the saints line,
 * the Mass title and list of Masses, the enlarged first letter, bold psalm refrains, the Today
 * button, the picker's bounds, and a picker that is rebuilt when the activity is recreated.
 */
package com.bradevan.reginacaeli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The data covers 10..25 December 2026; dates are picked through the app's own date picker. */
public class ReadingsTest extends AppTest {

    /**
     * clear() wipes the current time of day, so the result is local midnight of the given year,
     * zero-based month (Calendar.DECEMBER is 11) and day; this lets it equal the picker's min and
     * max dates exactly.
     */
    private static Date day(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c.getTime();
    }

    /**
     * Formats a December 2026 day in the default locale's FULL date style, the text the bar's date
     * label is expected to hold.
     */
    private static String december(int day) {
        return DateFormat.getDateInstance(DateFormat.FULL).format(day(2026, Calendar.DECEMBER, day));
    }

    /**
     * The date label and the Today button are looked up in the action bar's custom view, not in
     * the activity's content.
     */
    private View bar(int id) {
        return activity.getSupportActionBar().getCustomView().findViewById(id);
    }

    private String date() {
        return ((TextView) bar(R.id.date_text)).getText().toString();
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The cast makes a test fail with ClassCastException if the newest dialog is not a date
     * picker.
     */
    private DatePickerDialog openPicker() {
        bar(R.id.date_text).performClick();
        idle();
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    private void pick(int dayOfDecember) {
        choose(openPicker(), dayOfDecember);
    }

    /**
     * The date is set before OK is pressed so that the positive button's handler receives it; only
     * the day is variable, so only December 2026 can be chosen.
     */
    private void choose(DatePickerDialog picker, int dayOfDecember) {
        picker.updateDate(2026, Calendar.DECEMBER, dayOfDecember);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void showsTheSaintsAndReadingsOfTheDay() {
        launch();
        pick(16);
        View screen = activity.findViewById(R.id.scroll_view);
        assertEquals(december(16), date());
        // The trailing space is part of the expected saint text.
        assertEquals("Adelaide, Empress ", text(screen, R.id.saint_text));
        // With only one Mass on this day, the list of Mass names is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.mass_names_list_view).getVisibility());
        assertEquals("Mass", text(screen, R.id.title_text));
        assertTrue(texts(screen).containsAll(Arrays.asList("Reading 1", "Is 45:6c-8, 18, 21c-25",
                "Responsorial Psalm", "Ps 85:9-14", "Gospel", "Lk 7:18b-23")));
        ViewGroup paragraphs = screen.findViewById(R.id.blocks_layout); // drop cap first, then plain
        Spanned first = (Spanned) ((TextView) paragraphs.getChildAt(0).findViewById(R.id.drop_cap_text)).getText();
        // Exactly one RelativeSizeSpan over the first character marks the enlarged first letter.
        assertEquals(1, first.getSpans(0, 1, RelativeSizeSpan.class).length);
        assertTrue(paragraphs.getChildAt(1).findViewById(R.id.paragraph_text) instanceof TextView);
        ViewGroup psalm = screen.findViewById(R.id.responsorial_items_layout); // refrain bold, verse plain
        // Masking with BOLD lets a bold-italic refrain pass too; child 0 is the refrain row and
        // child 1 the verse row.
        assertEquals(Typeface.BOLD, ((TextView) psalm.getChildAt(0).findViewById(R.id.text)).getTypeface().getStyle() & Typeface.BOLD);
        assertEquals(0, ((TextView) psalm.getChildAt(1).findViewById(R.id.text)).getTypeface().getStyle() & Typeface.BOLD);

        pick(20); // no saint on this day
        // Both the saints block and its divider are hidden, not just left empty.
        assertEquals(View.GONE, screen.findViewById(R.id.saints_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.saints_divider).getVisibility());
    }

    @Test
    public void choosingAMassShowsItsReadingsFromTheTop() {
        launch();
        pick(25);
        View screen = activity.findViewById(R.id.scroll_view);
        ListView masses = screen.findViewById(R.id.mass_names_list_view);
        // The four Masses of 25 December are listed by name in this order, and the first one is
        // shown when the day opens.
        assertEquals(Arrays.asList("At Dawn", "During the Day", "During the Night", "Vigil"), texts(masses));
        assertEquals("At Dawn", text(screen, R.id.title_text));
        // The page is scrolled down first so that the later scrollY of 0 proves choosing a Mass
        // scrolled back to the top.
        screen.scrollTo(0, 300);
        assertTrue(screen.getScrollY() > 0);
        // Position 1 is "During the Day".
        masses.performItemClick(masses.getChildAt(1), 1, 1);
        idle();
        assertEquals("During the Day", text(screen, R.id.title_text));
        assertEquals(0, screen.getScrollY());
        ViewGroup readings = screen.findViewById(R.id.readings_layout);
        // The third reading row of this Mass is the Sequence; it shows the music icon, while the
        // first row has no icon at all.
        assertEquals("Sequence", text(readings.getChildAt(2), R.id.text_reading_heading));
        ImageView icon = readings.getChildAt(2).findViewById(R.id.reading_image);
        assertEquals(R.drawable.ic_music, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertNull(((ImageView) readings.getChildAt(0).findViewById(R.id.reading_image)).getDrawable());
    }

    @Test
    public void pickAnotherDateInTheDataRangeThenGoBackToToday() {
        launch();
        DatePickerDialog picker = openPicker(); // bounded by the first and last files, at midnight like the picked dates
        // getMinDate and getMaxDate return milliseconds, compared with midnight of the first and
        // last days.
        assertEquals(day(2026, Calendar.DECEMBER, 10).getTime(), picker.getDatePicker().getMinDate());
        assertEquals(day(2026, Calendar.DECEMBER, 25).getTime(), picker.getDatePicker().getMaxDate());
        picker.dismiss();
        Calendar now = Calendar.getInstance();
        // Today at midnight, so the comparison with 25 December below works by day only.
        Date today = day(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // After 25 December 2026 the shown date is expected to be the last day, 25; otherwise the
        // expected label uses today's day of the month within December 2026.
        String shownToday = december(today.after(day(2026, Calendar.DECEMBER, 25)) ? 25 : now.get(Calendar.DAY_OF_MONTH));
        assertEquals(shownToday, date());
        // The Today button stays hidden while the shown date is the one opened at start.
        assertEquals(View.GONE, bar(R.id.today_button).getVisibility());

        // Chooses a day other than the one shown: 11 when 10 December is shown, 10 otherwise.
        int other = shownToday.equals(december(10)) ? 11 : 10;
        pick(other);
        assertEquals(december(other), date());
        assertEquals(View.VISIBLE, bar(R.id.today_button).getVisibility());
        // Is 41:13-20 is expected among the readings of 10 December and Is 48:17-19 among those of
        // 11 December.
        assertTrue(texts().contains(other == 10 ? "Is 41:13-20" : "Is 48:17-19"));
        bar(R.id.today_button).performClick();
        idle();
        assertEquals(shownToday, date());
        assertEquals(View.GONE, bar(R.id.today_button).getVisibility());
    }

    @Test
    public void aPickerOpenWhenTheScreenRotatesIsRebuiltAndStillPicks() {
        launch();
        openPicker();
        // Recreating with the picker open mimics a rotation; the old activity instance is gone, so
        // the field is refreshed from the controller.
        controller.recreate();
        activity = controller.get();
        idle();
        // The newest dialog is the one rebuilt for the new activity, and its choice must still
        // reach the screen.
        choose((DatePickerDialog) ShadowDialog.getLatestDialog(), 16);
        assertEquals(december(16), date());
        assertTrue(texts().contains("Lk 7:18b-23"));
    }
}
