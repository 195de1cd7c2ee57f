/*
 * Robolectric tests of the Bible tab, driven through the AppTest helpers and the preferences
 * "bible_book_name", "bible_chapter" and "bible_translation". The tests read verse spans from the
 * text views under sections_layout: a ClickableItemSpan holds each verse's item, and an
 * UnderlineSpan marks verses that have commentary. Tapping a span opens a VerseDialog, found as a
 * child fragment of the fragment holding scroll_view, and its buttons bookmark and copy the verse.
 * Other tests page through chapters, pick a book and chapter from a dialog and a grid, and swipe
 * the grid with raw touch events.
 */
package com.bradevan.reginacaeli;

import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import app.bible.commentary.ChapterNumberView;
import app.bible.commentary.ClickableItemSpan;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class BibleTest extends AppTest {

    @Test
    public void readsAndResumesTheLastChapter() {
        openBible();
        assertTrue(texts().containsAll(List.of("Genesis", "1", "The Book of Genesis", "The Creation of the World")));
        assertEquals(View.VISIBLE, view(R.id.image).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.prev_chapter_text).getVisibility());
        // Commentary keys "1" and "3-5" mark verses 1, 3, 4, 5.
        assertEquals(List.of("1", "3", "4", "5"), page(true));
        // Moving to chapter 2 and then relaunching shows chapter 2 again, so the last chapter read
        // is kept across launches.
        view(R.id.next_chapter_text).performClick();
        openBible();
        assertTrue(texts().containsAll(List.of("Genesis", "2", "The Seventh Day")));
        // Chapter 2 shows neither the book title nor the image that chapter 1 shows.
        assertEquals(View.GONE, view(R.id.title_text).getVisibility());
        assertEquals(View.GONE, view(R.id.image).getVisibility());
    }

    @Test
    public void nextAndPreviousChapterWithTheSettings() {
        openBible();
        view(R.id.next_chapter_text).performClick();
        idle();
        assertTrue(texts().containsAll(List.of("2", "Chapter 1", "Chapter 3")));
        // Changed while the tab is open; the next chapter change loads the Latin text without the
        // image.
        prefs().edit().putString("bible_translation", "vulgate").putBoolean("bible_enable_images", false).commit();
        view(R.id.prev_chapter_text).performClick();
        idle();
        assertEquals("In principio creavit Deus cælum et terram.", span(1).item.getText());
        assertEquals(View.GONE, view(R.id.image).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.prev_chapter_text).getVisibility());
    }

    @Test
    public void picksBookAndChapter() {
        openBible();
        view(R.id.selected_chapter_text).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the grid slides open
        ViewGroup grid = (ViewGroup) view(R.id.chapters_grid_layout);
        // There is one cell per chapter of Genesis, and the current one, chapter 1, is checked.
        assertEquals(50, grid.getChildCount());
        CheckedTextView first = ((ChapterNumberView) grid.getChildAt(0)).textView;
        assertTrue(first.isChecked());
        assertTrue(grid.getHeight() < 25 * first.getHeight()); // several chapters a row
        view(R.id.book_text).performClick();
        idle();
        View root = dialog("BookDialog").requireDialog().getWindow().getDecorView();
        // The book dialog's first tab lists 46 books and its second tab 27.
        assertEquals(46, list(root).getCount());
        ((TabLayout) root.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        assertEquals(27, list(root).getCount());
        ((TabLayout) root.findViewById(R.id.tab_layout)).getTabAt(0).select();
        idle();
        // Picking the 23rd book of the first tab closes the dialog and rebuilds the grid with its
        // 150 chapters.
        list(root).performItemClick(null, 22, 22);
        idle();
        assertNull(dialog("BookDialog"));
        assertEquals(150, grid.getChildCount());
        // Cell 21 is chapter 22.
        grid.getChildAt(21).performClick();
        idle();
        assertTrue(texts().containsAll(List.of("22 A psalm for David.", "2", "He hath set me in a place of pasture.")));
        view(R.id.selected_chapter_text).performClick();
        // Cell 149 is the last chapter, where the next link is hidden.
        grid.getChildAt(149).performClick();
        idle();
        assertEquals(View.INVISIBLE, view(R.id.next_chapter_text).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theLastPsalmIsSwipedIntoViewAndTapped() {
        openChapter1("Psalms");
        view(R.id.selected_chapter_text).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ViewGroup grid = (ViewGroup) view(R.id.chapters_grid_layout);
        View last = grid.getChildAt(149);
        Rect shown = new Rect();
        Rect area = new Rect();
        ((View) grid.getParent()).getGlobalVisibleRect(area);
        int screenHeight = activity.getWindow().getDecorView().getHeight();
        // On this small screen the test swipes until the last of the 150 cells is wholly visible,
        // at most 20 times.
        for (int i = 0; i < 20 && !(last.getGlobalVisibleRect(shown) && shown.height() == last.getHeight()); i++) {
            touch(area.centerX(), area.bottom - 10, area.top + 10); // a swipe up on the grid
        }
        assertTrue(shown.bottom < screenHeight * 2 / 3); // the grid leaves the lower screen to the text
        touch(shown.centerX(), shown.centerY(), shown.centerY()); // a tap
        // The tap on cell 149 selects chapter 150.
        assertEquals("150", ((TextView) view(R.id.selected_chapter_text)).getText().toString());
    }

    /** Touches the screen at x, y and moves to y2 before letting go, through the whole window. */
    private void touch(int x, int y, int y2) {
        View root = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // When y2 equals y no moves are sent, which makes a tap; otherwise ten moves step evenly,
        // so y 600 to y2 100 puts move 5 at 350, 50 ms after the down.
        for (int i = 1; y2 != y && i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + (y2 - y) * i / 10, 0));
        }
        // The up comes 200 ms after the down, later than the last move at 100 ms.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y2, 0));
        // Idling for a second lets any fling or scroll settle before the caller measures.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void verseCommentary() {
        openChapter1("John");
        // Keys "1", "3" and "4,5".
        assertEquals(List.of("1", "3", "4", "5"), page(true));
        // Verse 5 has two commentaries, shown with their authors and the counts "1 of 2" and "2 of
        // 2".
        tap(5);
        View root = dialog("VerseDialog").requireDialog().getWindow().getDecorView();
        assertTrue(texts(root).containsAll(List.of("John 1:5", "George Leo Haydock", "1 of 2", "St. Jerome", "2 of 2")));
    }

    @Test
    public void bookmarksAndCopiesAVerse() {
        openChapter1("John");
        tap(3);
        // Bookmarking stores the verse under the chapter's key in the current translation.
        dialog("VerseDialog").requireView().findViewById(R.id.bookmark_image).performClick();
        String key = "bible_bookmarks/douay_rheims/John/1";
        assertTrue(prefs().getString(key, "").contains("\"verseId\":3"));
        // A bookmarked verse's span gets a background colour, and the colour is still there after
        // a relaunch.
        assertNotNull(span(3).backgroundColor);
        openBible();
        assertNotNull(span(3).backgroundColor);
        assertNull(span(2).backgroundColor);
        tap(3);
        View header = dialog("VerseDialog").requireView();
        // Copying puts the verse text and its reference on the clipboard and shows a toast.
        header.findViewById(R.id.copy_image).performClick();
        assertEquals("All things were made by him: and without him was made nothing that was made. (John 1:3)",
                activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals("Verse copied to clipboard.", ShadowToast.getTextOfLatestToast());
        header.findViewById(R.id.bookmark_image).performClick();
        // Removing the chapter's only bookmark drops the whole key, not just the entry.
        assertFalse(prefs().contains(key));
        assertNull(span(3).backgroundColor);
    }

    private void openChapter1(String book) {
        // Committed before launching so the tab opens on chapter 1 of this book.
        prefs().edit().putString("bible_book_name", book).putInt("bible_chapter", 1).commit();
        openBible();
    }

    private void openBible() {
        launch();
        openTab(R.id.navigation_bible);
    }

    private void tap(int verseId) {
        // The span's onClick is called with its own text view, as a click on the text would do.
        span(verseId).onClick(span(verseId).textView);
        idle();
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private DialogFragment dialog(String tag) {
        // The dialogs are looked up by tag in the child fragment manager of the fragment that owns
        // scroll_view.
        return (DialogFragment) FragmentManager.findFragment(view(R.id.scroll_view))
                .getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Returns the first shown ListView in depth-first order, so hidden lists are skipped; fails
     * when none is shown.
     */
    private static ListView list(View root) {
        for (View v : all(root)) {
            if (v instanceof ListView && v.isShown()) {
                return (ListView) v;
            }
        }
        throw new AssertionError("no list");
    }

    /** The page's verse spans, or the texts of its underlined labels (verses with commentary). */
    private List<Object> page(boolean labels) {
        List<Object> out = new ArrayList<>();
        for (View v : all(view(R.id.sections_layout))) {
            if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
                Spanned t = (Spanned) ((TextView) v).getText();
                // The cast to Class<?> lets one getSpans call take either span class.
                for (Object s : t.getSpans(0, t.length(), (Class<?>) (labels ? UnderlineSpan.class : ClickableItemSpan.class))) {
                    // Labels give the underlined text, such as "3"; otherwise the span object
                    // itself is added.
                    out.add(labels ? t.subSequence(t.getSpanStart(s), t.getSpanEnd(s)).toString() : s);
                }
            }
        }
        return out;
    }

    /** A verse's first span; tapping it is what LinkMovementMethod passes on. */
    private ClickableItemSpan span(int verseId) {
        // Scans every verse span on the page and fails if no item has this verse id.
        for (Object s : page(false)) {
            if (((ClickableItemSpan) s).item.getVerse_id() == verseId) {
                return (ClickableItemSpan) s;
            }
        }
        throw new AssertionError("no verse " + verseId);
    }

    private static List<View> all(View view) {
        // Lists the view itself first, then its descendants depth first.
        List<View> out = new ArrayList<>(List.of(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
