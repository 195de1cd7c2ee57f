/*
 * Renders one litany block as a single spannable paragraph inside the inflated paragraph layout.
 * Each line's first string is plain text, and its optional second string follows after a space in
 * an italic font. Lines are joined by newlines, and the text view is found once through a cache
 * keyed by view id.
 */
package app.prayers;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.common.SpanBuilder;
import app.ui.common.SpannableBuilder;
import kotlin.jvm.internal.Intrinsics;
import com.bradevan.reginacaeli.R;

import java.util.HashMap;
import java.util.List;

public final class LitanyBlockView extends LinearLayout {
    public HashMap _$_findViewCache;

    /**
     * Each inner list needs at least one element, and elements after the second are ignored.
     */
    public LitanyBlockView(Context context, List<? extends List<String>> list) {
        super(context);
        if (list == null) {
            Intrinsics.checkNotNullParameter(null, "litanyBlock");
            throw null;
        }
        LinearLayout.inflate(context, R.layout.paragraph, this);
        SpannableBuilder spannableBuilder = new SpannableBuilder();
        // The flag puts a newline between lines but not before the first; e.g. [["a","b"],["c"]]
        // gives "a b\nc" with only b in italics.
        boolean first = true;
        for (List<String> line : list) {
            if (!first) {
                spannableBuilder.append("\n");
            }
            spannableBuilder.append(line.get(0));
            if (line.size() > 1) {
                spannableBuilder.append(" ");
                CharSequence charSequence = line.get(1);
                SpanBuilder spanBuilder = new SpanBuilder(context);
                spanBuilder.addFont(R.font.literata_italic);
                spannableBuilder.appendSpanned(charSequence, spanBuilder);
            }
            first = false;
        }
        // Creates the cache on first use, so the paragraph text view is looked up only once per
        // instance.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(R.id.paragraph_text);
        if (view == null) {
            view = findViewById(R.id.paragraph_text);
            this._$_findViewCache.put(R.id.paragraph_text, view);
        }
        ((TextView) view).setText(spannableBuilder.build(), TextView.BufferType.SPANNABLE);
    }
}
