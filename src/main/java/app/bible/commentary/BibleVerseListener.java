/*
 * Reacts to taps on verse spans in a chapter view and tracks every span attached so far. Spans
 * register through onSpanAttached into an insertion-ordered set. onItemClick gathers all spans
 * that share the tapped item's verse id, joins their text and opens a verse dialog with the
 * chapter's translation, book, chapter, text and commentaries. setHighlighted recolours that same
 * group, and onIndexSelected reports whether a verse has commentary.
 */
package app.bible.commentary;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.ui.common.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import androidx.core.content.ContextCompat;

import com.bradevan.reginacaeli.R;
import com.bradevan.reginacaeli.ui.bible.Item;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class BibleVerseListener implements ItemSpanListener {
	public final ChapterContent fragmentState;
	public final Set<ClickableItemSpan> spanViews;
	public final BaseFragment spanFactory;

	/**
	 * Collects the matches first, then updates them; passing false clears the background by
	 * setting it to null.
	 */
	public final void setHighlighted(int verseId, boolean highlight) {
		ArrayList<ClickableItemSpan> matching = new ArrayList<>();
		for (ClickableItemSpan span : this.spanViews) {
			if (span.item.getVerse_id() == verseId) {
				matching.add(span);
			}
		}

		for (ClickableItemSpan span : matching) {
			span.backgroundColor = highlight ? Integer.valueOf(ContextCompat.getColor(spanFactory.requireContext(), R.color.highlight_color)) : null;
			// Redraws the host TextView so the changed background becomes visible.
			span.textView.invalidate();
		}

	}

	@Override
	public void onSpanAttached(@NonNull ClickableItemSpan span) {
		this.spanViews.add(span);
	}

	@Override
	public void onItemClick(@NonNull final Item item) {
		if (item == null) {
			Intrinsics.checkNotNullParameter(item, "item");
			throw null;
		}

		int currentVerseId = item.getVerse_id();
		ArrayList<ClickableItemSpan> verseSpans = new ArrayList<>();
		for (ClickableItemSpan span : this.spanViews) {
			if (span.item.getVerse_id() == currentVerseId) {
				verseSpans.add(span);
			}
		}
		// Joins the texts with newlines in attachment order; a limit of -1 means no truncation, so
		// the ellipsis argument never applies.
		String verseText = CollectionsKt.joinToString(verseSpans, "\n", "", "", -1, "...", SpanTextExtractor.INSTANCE);
		// A verse with no commentary entry gets an empty list rather than null.
		VerseInfo verseInfo = new VerseInfo(this.fragmentState.translation, this.fragmentState.bookName, this.fragmentState.chapter, currentVerseId, verseText, (List) (this.fragmentState.commentaries.get(currentVerseId) == null ? EmptyList.INSTANCE : this.fragmentState.commentaries.get(currentVerseId)));
		BibleVerseDialogFragment bibleVerseDialogFragment = new BibleVerseDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("verse_info", verseInfo);
		bibleVerseDialogFragment.setArguments(bundle);
		bibleVerseDialogFragment.show(this.spanFactory.getChildFragmentManager(), "VerseDialog");
	}

	@Override
	public boolean onIndexSelected(int verseId) {
		return this.fragmentState.commentaries.containsKey(verseId);
	}

	public BibleVerseListener(@NonNull final BaseFragment spanFactory, @NonNull final ChapterContent fragmentState) {
		this.spanFactory = spanFactory;
		this.fragmentState = fragmentState;
		// LinkedHashSet keeps spans in the order they were attached and ignores a span that is
		// added twice.
		this.spanViews = (Set) (new LinkedHashSet());
	}

}
