/*
 * Robolectric tests of the Bookmarks tab, built on the AppTest helpers. openBookmarks writes JSON
 * bookmark lists into the default SharedPreferences under keys of translation, book and chapter.
 * It writes them before launching, so the screen reads them on start. The tests check the listing
 * order and the empty message, that a row opens the Bible at its verse, and that the row menu
 * deletes one entry from both the list and storage.
 */
package com.bradevan.reginacaeli;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.PopupMenu;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

public class BibleBookmarksTest extends AppTest {

    private static final String GENESIS = "bible_bookmarks/douay_rheims/Genesis/1";

    private void openBookmarks() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit()
                .putString(GENESIS, "[{\"verseId\":1,\"text\":\"In the beginning\",\"timestamp\":30},"
                        + "{\"verseId\":3,\"text\":\"Be light made.\",\"timestamp\":10}]")
                .putString("bible_bookmarks/douay_rheims/John/1", "[{\"verseId\":5,\"text\":\"And the light\",\"timestamp\":20}]")
                .putString("bible_bookmarks/vulgate/John/1", "[{\"verseId\":1,\"text\":\"In principio\",\"timestamp\":40}]")
                .commit();
        launch();
        openTab(R.id.navigation_bookmarks);
    }

    @Test
    public void listsTheTranslationsBookmarksNewestFirstOrTheEmptyMessage() {
        launch();
        openTab(R.id.navigation_bookmarks);
        assertTrue(texts().contains(activity.getString(R.string.bible_bookmarks_empty_message)));
        openBookmarks();
        // The vulgate bookmark is left out even though its timestamp of 40 is the newest; the
        // other three come by timestamp 30, 20, 10, each as a reference row followed by its text.
        assertEquals(List.of("Genesis 1:1", "In the beginning", "John 1:5", "And the light", "Genesis 1:3", "Be light made."),
                texts(activity.findViewById(R.id.recycler_view)));
        assertEquals(View.GONE, activity.findViewById(R.id.bookmarks_empty_message_text).getVisibility());
    }

    @Test
    public void aBookmarkOpensTheBibleCentredOnItsVerse() {
        openBookmarks();
        tapText("John 1:5");
        assertEquals(R.id.navigation_bible, nav().getCurrentDestination().getId());
        assertTrue(texts().containsAll(List.of("John", "1", "The Word")));
        // A scroll past the top shows the page was moved down to verse 5.
        assertTrue(activity.findViewById(R.id.scroll_view).getScrollY() > 0);
    }

    @Test
    public void theRowMenuDeletesABookmark() {
        openBookmarks();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Child 2 is the third row, Genesis 1:3, with timestamp 10.
        list.getChildAt(2).findViewById(R.id.bookmark_menu_image).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is answered by calling its listener through the Robolectric shadow with the
        // Delete item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete_bookmark));
        idle();
        assertEquals(List.of("Genesis 1:1", "In the beginning", "John 1:5", "And the light"), texts(list));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getString(GENESIS, "").contains("\"verseId\":3"));
    }
}
