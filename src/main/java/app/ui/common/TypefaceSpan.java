/*
 * Span that draws and measures its text with one fixed Typeface. Setting the typeface in both the
 * draw and the measure state keeps line layout consistent with what is painted, and a null paint
 * throws.
 */
package app.ui.common;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class TypefaceSpan extends MetricAffectingSpan {
	public final Typeface typeface;

	public TypefaceSpan(Typeface typeface) {
		this.typeface = typeface;
	}

	@Override
	public void updateDrawState(@Nullable TextPaint ds) {
		if (ds != null) {
			ds.setTypeface(typeface);
		}
		else {
			Intrinsics.checkNotNullParameter(null, "ds");
			throw null;
		}
	}

	@Override
	public void updateMeasureState(@Nullable TextPaint paint) {
		if (paint != null) {
			paint.setTypeface(typeface);
		}
		else {
			Intrinsics.checkNotNullParameter(null, "paint");
			throw null;
		}
	}
}
