/*
 * Function object for joinToString that maps each ClickableItemSpan to its item's text. One shared
 * INSTANCE is used, and a null element throws the Kotlin null-check exception.
 */
package app.bible.commentary;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class SpanTextExtractor extends Lambda implements Function1 {
	public static final SpanTextExtractor INSTANCE;

	static {
		INSTANCE = new SpanTextExtractor();
	}

	@Override
	@NonNull
	public Object invoke(Object it) {
		if (it != null) {
			return ((ClickableItemSpan) it).item.getText();
		}
		else {
			Intrinsics.checkNotNullParameter(it, "it");
			throw null;
		}
	}

	public SpanTextExtractor() {
		super( 1);
	}

}
