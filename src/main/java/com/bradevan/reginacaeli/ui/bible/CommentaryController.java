/*
 * Builds the Epoxy list for one verse's commentary: a header model first, then one CommentaryModel
 * per commentary item, in the order of verseInfo.commentaries. The constructor creates a
 * BookmarkStore backed by the default shared preferences and keyed by translation, book name and
 * chapter, and only the header receives that store. Each commentary model's id is derived from its
 * position alone, so rebuilds keep ids stable.
 */
package com.bradevan.reginacaeli.ui.bible;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import app.bible.commentary.BookmarkStore;
import app.bible.commentary.CommentaryModel;
import app.bible.commentary.HeaderModel;
import app.bible.commentary.VerseBookmarkModel;
import app.bible.commentary.VerseInfo;
import kotlin.jvm.internal.Intrinsics;

public final class CommentaryController extends EpoxyController {
    private final Fragment fragment;

    public final Fragment getFragment() {
        return this.fragment;
    }

    public CommentaryController(final Fragment fragment, final VerseInfo verseInfo) {
        if (fragment == null) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            throw null;
        }
        if (verseInfo == null) {
            Intrinsics.checkNotNullParameter(verseInfo, "verseInfo");
            throw null;
        }
        this.fragment = fragment;
        this.verseInfo = verseInfo;

        // requireContext throws if the fragment is not attached, so this controller must be built
        // after attachment.
        final Context context = this.fragment.requireContext();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.bookmarkManager = new BookmarkStore(prefs, this.verseInfo.translation, this.verseInfo.bookName, this.verseInfo.chapter);
    }

    @Override
    public void buildModels() {
        {
            EpoxyModel<VerseBookmarkModel.VerseHolder> headerModel = new HeaderModel(this.fragment, this.bookmarkManager, this.verseInfo);
            // The fixed string id keeps the header's identity the same across every model rebuild.
            headerModel.id("header");
            headerModel.addTo(this);
        }
        int position = 0;
        for (CommentaryItem commentaryItem : this.verseInfo.commentaries) {
            // Each model gets its index and the total count, so it can tell where it sits in the
            // list.
            CommentaryModel model = new CommentaryModel(this.fragment, commentaryItem, position, this.verseInfo.commentaries.size());
            // Model id hashed from the position
            Number[] idParts = {position};
            // Trace for position 1: partHash starts at 1, becomes 2097153 after the shift by 21,
            // stays the same after the shift by 35 (value below 2^35), becomes 35651601 after the
            // shift by 4, and id = 0*31 + 35651601. Position 0 gives id 0.
            long id = 0L;
            for (Number part : idParts) {
                long partHash = part == null ? 0L : part.hashCode();
                partHash ^= partHash << 21;
                partHash ^= partHash >>> 35;
                partHash ^= partHash << 4;
                id = id * 31L + partHash;
            }
            model.id(id);
            model.addTo(this);
            // Incremented after adding, so the first commentary gets position 0.
            position++;
        }
    }

    private final BookmarkStore bookmarkManager;
    private final VerseInfo verseInfo;
}
