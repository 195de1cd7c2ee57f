/*
 * Renders one poetry line of a Bible block as two TextViews: a verse-number column and the line
 * text. The constructor inflates the poetry-item layout through VerseTextView and puts the verse
 * label in the first view. It then puts the chapter label and the styled, clickable text in the
 * second view and enables tapping on it.
 */
package app.bible.commentary;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.ui.common.SpannableBuilder;

import kotlin.jvm.internal.Intrinsics;

import com.bradevan.reginacaeli.R;
import com.bradevan.reginacaeli.ui.bible.Item;

import java.util.HashMap;

public final class PoetryItemView extends VerseTextView {
	public final Item item;
	public HashMap _$_findViewCache;

	/**
	 * Caches found views by id; a lookup that found nothing is retried on the next call.
	 */
	public View _$_findCachedViewById(int id) {
		if (_$_findViewCache == null) {
			_$_findViewCache = new HashMap();
		}

		View view = (View) _$_findViewCache.get(id);
		if (view == null) {
			view = this.findViewById(id);
			_$_findViewCache.put(id, view);
		}

		return view;
	}

	public PoetryItemView(Context context, Item item, ItemSpanListener callbacks) {
		super(context, R.layout.bible_poetry_item, callbacks);
		if (item == null) {
			Intrinsics.checkNotNullParameter(item, "item");
			throw null;
		}
		this.item = item;
		SpannableBuilder verseLabelSpannable = this.appendVerseLabel(new SpannableBuilder(), item);
		((TextView) this._$_findCachedViewById(R.id.verse_id_text)).setText(verseLabelSpannable.build(), TextView.BufferType.SPANNABLE);
		// When the item starts a chapter, the verse-number view is hidden and the chapter label in
		// the text view takes its place.
		if (item.getChapter_label() != null) {
			TextView verseIdText = (TextView) this._$_findCachedViewById(R.id.verse_id_text);
			verseIdText.setVisibility(GONE);
		}

		// The chapter label, if there is one, goes before the verse text inside the same
		// spannable.
		SpannableBuilder verseTextSpannable = this.appendChapterLabel(new SpannableBuilder(), item);
		TextView verseText = (TextView) this._$_findCachedViewById(R.id.verse_text);
		verseTextSpannable = this.appendVerseText(verseText, verseTextSpannable, item);
		((TextView) this._$_findCachedViewById(R.id.verse_text)).setText(verseTextSpannable.build(), TextView.BufferType.SPANNABLE);
		verseText = (TextView) this._$_findCachedViewById(R.id.verse_text);
		// A zero highlight colour together with LinkMovementMethod lets the clickable span receive
		// taps without a painted highlight.
		verseText.setHighlightColor(0);
		verseText = (TextView) this._$_findCachedViewById(R.id.verse_text);
		verseText.setMovementMethod(LinkMovementMethod.getInstance());
	}

	public final Item getItem() {
		return this.item;
	}
}
