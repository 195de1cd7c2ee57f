/*
 * Base LinearLayout for Bible text views: it inflates a given layout into itself and offers three
 * helpers that append styled parts of an Item to a SpannableBuilder, namely the chapter label, the
 * verse label and the verse text. Each helper adds to the builder it is passed and returns that
 * same builder, so the calls chain. The ItemSpanListener decides underlining through
 * onIndexSelected and receives clicks through the span on the verse text.
 */
package app.bible.commentary;

import android.content.Context;
import android.content.res.Resources;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import app.ui.common.SpanBuilder;
import app.ui.common.SpannableBuilder;

import kotlin.jvm.internal.Intrinsics;

import com.bradevan.reginacaeli.R;
import com.bradevan.reginacaeli.ui.bible.Item;

public abstract class VerseTextView extends LinearLayout {
	public final ItemSpanListener callbacks;

	/**
	 * Nothing is appended when the item has no verse label; otherwise the label is added as
	 * superscript at a fixed pixel size.
	 */
	public final SpannableBuilder appendVerseLabel(@NonNull final SpannableBuilder paragraphTextSpannable, @NonNull Item item) {
		if (item == null) {
			Intrinsics.checkNotNullParameter(item, "item");
			throw null;
		}
		if (item.getVerse_label() != null) {
			SpanBuilder verseLabelSpan = new SpanBuilder(this.getContext());
			verseLabelSpan.spans.add(new SuperscriptSpan());
			verseLabelSpan.addAbsoluteSize(R.dimen.bible_verse_num_sup_text_size);
			// The label is underlined only when the listener's onIndexSelected returns true for
			// this verse id.
			if (callbacks.onIndexSelected(item.getVerse_id())) {
				verseLabelSpan.spans.add(new UnderlineSpan());
			}
			paragraphTextSpannable.appendSpanned(item.getVerse_label(), verseLabelSpan);
		}
		return paragraphTextSpannable;
	}

	public final SpannableBuilder appendVerseText(TextView paragraphText, SpannableBuilder paragraphTextSpannable, Item item) {
		int fontId;
		// picks the font matching the item's type
		selectFont:
		{
			if (item == null) {
				Intrinsics.checkNotNullParameter(item, "item");
				throw null;
			}
			String type = item.getType();
			int regularFont = R.font.literata_regular;
			// A type of "bold" or "italics" picks the matching font; a null or any other type
			// falls back to the regular font.
			if (type != null) {
				switch (type.hashCode()) {
					case 3029637:
						if (type.equals("bold")) {
							fontId = R.font.literata_bold;
							break selectFont;
						}
						break;
					case 2112490563:
						if (type.equals("italics")) {
							fontId = R.font.literata_italic;
							break selectFont;
						}
				}
			}

			fontId = regularFont;
		}

		Context context = this.getContext();
		// The clickable span gets the TextView, the item and the listener; BibleVerseListener
		// later reads its item and textView.
		ClickableItemSpan verseSpan = new ClickableItemSpan(context, paragraphText, item, this.callbacks);
		String text = item.getText();
		Context spanContext = this.getContext();
		SpanBuilder textSpan = new SpanBuilder(spanContext);
		textSpan.addFont(fontId);
		textSpan.spans.add(verseSpan);
		paragraphTextSpannable.appendSpanned(text, textSpan);
		return paragraphTextSpannable;
	}

	public final SpannableBuilder appendChapterLabel(@NonNull final SpannableBuilder paragraphTextSpannable, @NonNull Item item) {
		if (item == null) {
			Intrinsics.checkNotNullParameter(item, "item");
			throw null;
		}
		// A chapter label also replaces this view's own layout params with wrap-content in both
		// directions plus a top margin, which opens a gap before the new chapter.
		if (item.getChapter_label() != null) {
			Resources resources = this.getResources();
			int MARGIN_TOP = resources.getDimensionPixelSize(R.dimen.bible_chapter_paragraph_margin_top);
			LayoutParams layoutParams = new LayoutParams(-2, -2);
			int MARGIN_BOTTOM = 0;
			int MARGIN_LEFT = 0;
			layoutParams.setMargins(MARGIN_LEFT, MARGIN_TOP, MARGIN_LEFT, MARGIN_BOTTOM);
			this.setLayoutParams(layoutParams);
			SpanBuilder chapterLabelSpan = new SpanBuilder(this.getContext());
			chapterLabelSpan.addFont(R.font.literata_bold);
			chapterLabelSpan.addAbsoluteSize(R.dimen.bible_chapter_num_text_size);
			if (callbacks.onIndexSelected(item.getVerse_id())) {
				chapterLabelSpan.spans.add(new UnderlineSpan());
			}
			paragraphTextSpannable.appendSpanned(item.getChapter_label(), chapterLabelSpan);
			// The trailing space keeps the chapter number apart from the verse text that follows
			// it.
			paragraphTextSpannable.append(" ");
		}
		return paragraphTextSpannable;
	}

	public VerseTextView(Context context, @LayoutRes int viewId, ItemSpanListener callbacks) {
		super(context);
		this.callbacks = callbacks;
		// Inflating with this as the root attaches the layout's children directly, so subclass
		// constructors can find them right after super returns.
		LinearLayout.inflate(context, viewId, this);
	}

}
