/*
 * Collects text span objects in order for one stretch of text. Callers add spans to the public
 * list directly or through the font and size helpers, then iterate over the builder to apply them.
 */
package app.ui.common;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.AbsoluteSizeSpan;

import androidx.annotation.DimenRes;
import androidx.annotation.FontRes;
import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Iterator;

public final class SpanBuilder implements Iterable<Object> {
	public final ArrayList<Object> spans;
	public final Context context;

	/**
	 * A font resource that resolves to null throws NullPointerException instead of adding a span.
	 */
	public final boolean addFont(@FontRes int id) {
		Typeface typeface = ResourcesCompat.getFont(context, id);
		if (typeface == null) {
			Intrinsics.throwNpe();
			throw null;
		}
		return spans.add(new TypefaceSpan(typeface));
	}

	public final boolean addAbsoluteSize(@DimenRes int id) {
		// getDimension returns pixels and the cast truncates them, so a 12.7px dimension becomes
		// 12.
		return spans.add(new AbsoluteSizeSpan((int) context.getResources().getDimension(id)));
	}

	@Override
	@NonNull
	public Iterator<Object> iterator() {
		Iterator<Object> iterator = spans.iterator();
		return iterator;
	}

	public SpanBuilder(Context context) {
		this.context = context;
		spans = new ArrayList<>();
	}

}
