/*
 * Keeps one chapter's bookmarks in SharedPreferences as a JSON array under a key built from the
 * translation, book and chapter. The constructor reads and parses that entry once into a mutable
 * in-memory list. hasBookmark consults only that list. removeBookmark edits the list and calls
 * save, which writes the whole list back.
 */
package app.bible.commentary;

import android.content.SharedPreferences;

import com.bradevan.reginacaeli.ui.bible.Bookmark;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class BookmarkStore {

    public final SharedPreferences prefs;
    public final String bookName;
    public final int chapter;
    public final com.google.gson.Gson gson;
    public final String preferenceKey;
    public final List<Bookmark> bookmarks;

    public BookmarkStore(SharedPreferences sharedPreferences, String translation, String bookName, int chapter) {
        this.prefs = sharedPreferences;
        this.bookName = bookName;
        this.chapter = chapter;
        this.gson = new com.google.gson.Gson();
        // For example, translation "en", book "John", chapter 3 gives the key
        // "bible_bookmarks/en/John/3".
        this.preferenceKey = "bible_bookmarks/" + translation + '/' + bookName + '/' + chapter;
        String string = this.prefs.getString(this.preferenceKey, null);
        // The parsed list is copied into a new ArrayList so entries can be removed, and with no
        // stored entry the list starts empty.
        this.bookmarks = new ArrayList(string != null ? ((List) this.gson.fromJson(new StringReader(string), new BookmarkListType().getType())) : kotlin.collections.EmptyList.INSTANCE);
    }

    /**
     * Linear scan that returns true as soon as any bookmark has this verse id; an empty list gives
     * false.
     */
    public final boolean hasBookmark(int verseId) {
        List<Bookmark> list = this.bookmarks;
        if (!list.isEmpty()) {
            Iterator<Bookmark> it = list.iterator();
            while (it.hasNext()) {
                if (it.next().getVerseId() == verseId) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void save() {
        com.google.gson.Gson gson = this.gson;
        List<Bookmark> bookmarks = this.bookmarks;
        String json;
        if (bookmarks == null) {
            com.google.gson.JsonNull jsonNull = com.google.gson.JsonNull.INSTANCE;
            StringWriter stringWriter = new StringWriter();
            try {
                gson.toJson(jsonNull, gson.newJsonWriter(stringWriter));
            } catch (IOException e) {
                throw new com.google.gson.JsonIOException(e);
            }
            json = stringWriter.toString();
        } else {
            // The JSON is produced before the editor is opened, even when the entry is about to be
            // removed.
            Class<?> cls = bookmarks.getClass();
            StringWriter stringWriter2 = new StringWriter();
            try {
                gson.toJson(bookmarks, cls, gson.newJsonWriter(stringWriter2));
            } catch (IOException e2) {
                throw new com.google.gson.JsonIOException(e2);
            }
            json = stringWriter2.toString();
        }
        SharedPreferences.Editor edit = this.prefs.edit();
        // An emptied list drops the stored entry instead of keeping an empty array.
        if (this.prefs.contains(this.preferenceKey) && this.bookmarks.isEmpty()) {
            edit.remove(this.preferenceKey);
        } else {
            // A store that had no entry and holds an empty list writes "[]" here rather than
            // nothing.
            edit.putString(this.preferenceKey, json);
        }
        // apply commits the edit in the background and reports no failure to the caller.
        edit.apply();
    }

    /**
     * Removes only the first bookmark with this verse id, then saves. Returning straight after the
     * removal avoids continuing the for-each over a list that has just changed. When nothing
     * matches it throws NoSuchElementException, which a prior hasBookmark check avoids.
     */
    public final void removeBookmark(int verseId) {
        for (Bookmark bookmark : this.bookmarks) {
            if (bookmark.getVerseId() == verseId) {
                this.bookmarks.remove(bookmark);
                save();
                return;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
