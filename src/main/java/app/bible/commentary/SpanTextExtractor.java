package app.bible.commentary;

import androidx.annotation.NonNull;

import app.arrays.ListAdapterHolder;

import checks.Checks;

import functions.UnaryFunction;

/**
 * Maps a ClickableItemSpan to its item text so the pieces of a verse can be joined.
 */
public final class SpanTextExtractor extends ListAdapterHolder implements UnaryFunction {
	public static final SpanTextExtractor INSTANCE;

	static {
		INSTANCE = new SpanTextExtractor();
	}

	@Override
	@NonNull
	public Object apply(Object it) {
		// The input must be a ClickableItemSpan; any other type fails the cast.
		if (it != null) {
			return ((ClickableItemSpan) it).item.getText();
		}
		else {
			Checks.parameterIsNull("it");
			throw null;
		}
	}

	public SpanTextExtractor() {
		super( 1);
	}

}
