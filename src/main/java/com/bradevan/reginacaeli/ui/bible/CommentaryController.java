package com.bradevan.reginacaeli.ui.bible;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.airbnb.epoxy.l_2;
import com.airbnb.epoxy.p_2;

import app.bible.commentary.BookmarkStore;
import app.bible.commentary.CommentaryModel;
import app.bible.commentary.HeaderModel;
import app.bible.commentary.VerseBookmarkModel;
import commentary.VerseInfo;
import w2.e_2;

public final class CommentaryController extends l_2 {
    private final Fragment fragment;

    public final Fragment getFragment() {
        return this.fragment;
    }

    public CommentaryController(final Fragment fragment, final VerseInfo verseInfo) {
        if (fragment == null) {
            e_2.k("fragment");
            throw null;
        }
        if (verseInfo == null) {
            e_2.k("verseInfo");
            throw null;
        }
        this.fragment = fragment;
        this.verseInfo = verseInfo;

        final Context context = this.fragment.g0();
        // Mode 0 is private, and the name is the default preferences file, so bookmarks share the
        // file PreferenceManager uses for default preferences.
        final SharedPreferences prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0);
        e_2.g(prefs, "prefs");
        // Bookmarks are scoped to this verse's translation, book and chapter, so each chapter
        // keeps its own set.
        this.bookmarkManager = new BookmarkStore(prefs, this.verseInfo.translation, this.verseInfo.bookName, this.verseInfo.chapter);
    }

    @Override
    public void buildModels() {
        {
            // The header is added before the loop so it always sits above every commentary row.
            p_2<VerseBookmarkModel.VerseHolder> headerModel = new HeaderModel(this.fragment, this.bookmarkManager, this.verseInfo);
            headerModel.k("header");
            addInternal(headerModel);
            headerModel.d(this);
        }
        int position = 0;
        for (CommentaryItem commentaryItem : this.verseInfo.commentaries) {
            // Each model gets its index and the total count, so it can tell where it sits in the
            // list.
            CommentaryModel model = new CommentaryModel(this.fragment, commentaryItem, position, this.verseInfo.commentaries.size());
            // Model id hashed from the position
            Number[] idParts = {position};
            // With a single part the id is just the mixed hash of the position. Position 0 gives
            // 0; position 1 gives 1, then 2097153, then 2097153 again (the >>>35 shift is 0), then
            // 35651601. Ids depend only on position, so they stay unique within this list.
            long id = 0L;
            for (Number part : idParts) {
                long partHash = part == null ? 0L : part.hashCode();
                partHash ^= partHash << 21;
                partHash ^= partHash >>> 35;
                partHash ^= partHash << 4;
                id = id * 31L + partHash;
            }
            model.j(id);
            addInternal(model);
            model.d(this);
            position++;
        }
    }

    private final BookmarkStore bookmarkManager;
    private final VerseInfo verseInfo;
}
