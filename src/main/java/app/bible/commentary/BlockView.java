/*
 * Builds the view tree for one section of a Bible chapter. The section constructor shows or hides
 * the heading and adds one child BlockView per block. The block constructor renders that block
 * either as one spannable paragraph or as a stack of PoetryItemView rows. Text is built through
 * the VerseTextView helpers, which attach clickable spans that report to the shared
 * ItemSpanListener, and child views are found through a per-instance id cache that is filled
 * lazily.
 */
package app.bible.commentary;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.common.SpannableBuilder;

import kotlin.jvm.internal.Intrinsics;

import com.bradevan.reginacaeli.R;
import com.bradevan.reginacaeli.ui.bible.Block;
import com.bradevan.reginacaeli.ui.bible.Item;
import com.bradevan.reginacaeli.ui.bible.Section;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class BlockView extends VerseTextView {
	public final int viewType;

	public HashMap _$_findViewCache;

	/**
	 * Each case does the same lookup: the first find of an id is stored in the map, and later
	 * calls return the stored view; a null result is looked up again next time.
	 */
	public View _$_findCachedViewById(int id) {
		switch(viewType) {
			case 0: {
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
			case 1: {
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
			case 2:
			default: {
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
		}

	}

	public BlockView(Context context, Section section, ItemSpanListener callbacks) {
		super(context, R.layout.bible_section, callbacks);
		// Section containers use 2, which the lookup handles with the default branch.
		this.viewType = 2;
		if (section == null) {
			Intrinsics.checkNotNullParameter(section, "section");
			throw null;
		}
		if (callbacks == null) {
			Intrinsics.checkNotNullParameter(callbacks, "listener");
			throw null;
		}
		// A section without a heading hides the heading view with GONE, so it takes up no space.
		if (section.getHeading() != null) {
			TextView headingText = (TextView) this._$_findCachedViewById(R.id.headingText);
			headingText.setText(section.getHeading().getText());
			headingText = (TextView) this._$_findCachedViewById(R.id.headingText);
			headingText.setVisibility(VISIBLE);
		} else {
			TextView headingText = (TextView) this._$_findCachedViewById(R.id.headingText);
			headingText.setVisibility(GONE);
		}

		Iterator<Block> blockIterator = section.getBlocks().iterator();

		while (blockIterator.hasNext()) {
			Block it = blockIterator.next();
			BlockView blockView;

			// only "poetry" and "paragraph" blocks are supported
			create: {
				String type = it.getType();
				// The hashCode switch narrows the choice and the equals check confirms the exact
				// string.
				switch (type.hashCode()) {
					case -982867531:
						if (!type.equals("poetry")) {
							break;
						}

						blockView = new BlockView(context, it, callbacks, 1);
						break create;
					case 1949288814:
						if (!type.equals("paragraph")) {
							break;
						}

						blockView = new BlockView(context, it, callbacks, 0);
						break create;
				}

				// Any other block type ends here, and the exception escapes unchecked, which
				// aborts building the whole section.
				throw sneakyThrow(new Exception());
			}

			((LinearLayout) this._$_findCachedViewById(R.id.blocks_layout)).addView(blockView);
		}
	}

	public BlockView(Context context, Block block, ItemSpanListener callbacks, int viewType) {
		// Any viewType other than 1 gets the paragraph layout; the section constructor passes 0
		// for paragraphs and 1 for poetry.
		super(context, viewType != 1 ? R.layout.bible_paragraph : R.layout.bible_poetry, callbacks);
		this.viewType = viewType;
		Iterator<Item> itemIterator;
		TextView textView;
		if (viewType != 1) {
			SpannableBuilder paragraphText = new SpannableBuilder();
			List<Item> items = block.getItems();
			if (items == null) {
				Intrinsics.throwNpe();
				throw null;
			}
			// A paragraph that does not open with a chapter label starts with a four-space indent.
			// An empty items list throws at get(0).
			if (items.get(0).getChapter_label() == null) {
				paragraphText.append("    ");
			}

			itemIterator = block.getItems().iterator();

			for (boolean first = true; itemIterator.hasNext(); first = false) {
				Item it = itemIterator.next();
				// From the second item on, a space goes in only before an item with a chapter or
				// verse label, so unlabeled text joins the previous item directly.
				if (!first && (it.getChapter_label() != null || it.getVerse_label() != null)) {
					paragraphText.append(" ");
				}

				// For each item, the order is chapter label, then verse label, then the text span;
				// each helper appends to the builder it is given and returns that same builder.
				SpannableBuilder textWithChapter = this.appendChapterLabel(paragraphText, it);
				SpannableBuilder textWithVerseLabel = this.appendVerseLabel(textWithChapter, it);
				textView = (TextView) this._$_findCachedViewById(R.id.paragraphText);
				paragraphText = this.appendVerseText(textView, textWithVerseLabel, it);
			}

			((TextView) this._$_findCachedViewById(R.id.paragraphText)).setText(paragraphText.build(), TextView.BufferType.SPANNABLE);
			textView = (TextView) this._$_findCachedViewById(R.id.paragraphText);
			// A highlight colour of 0 is transparent, so a tap paints no highlight over the span
			// text.
			textView.setHighlightColor(0);
			textView = (TextView) this._$_findCachedViewById(R.id.paragraphText);
			// LinkMovementMethod routes taps on the text to its clickable spans.
			textView.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			List<Item> items = block.getItems();
			if (items == null) {
				Intrinsics.throwNpe();
				throw null;
			}
			itemIterator = items.iterator();

			while(itemIterator.hasNext()) {
				Item it = itemIterator.next();
				// Each poetry item gets its own row view instead of sharing one TextView.
				PoetryItemView poetryItemView = new PoetryItemView(context, it, callbacks);
				((LinearLayout) this._$_findCachedViewById(R.id.verses_layout)).addView(poetryItemView);
			}
		}
	}

	// throws a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
