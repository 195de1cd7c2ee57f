/*
 * Makes a stretch of text clickable for one item. A click passes the item to the listener, and
 * drawing uses the primary text color with no underline, plus an optional background color. The
 * constructor hands each new span to the listener.
 */
package app.bible.commentary;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import com.bradevan.reginacaeli.R;
import com.bradevan.reginacaeli.ui.bible.Item;

public final class ClickableItemSpan extends ClickableSpan {

    public final Context context;
    public final TextView textView;

    public final Item item;
    public final ItemSpanListener listener;
    /**
     * Null means no background. When set, the color is applied in updateDrawState, so it takes
     * effect the next time the text is drawn.
     */
    public Integer backgroundColor;

    public ClickableItemSpan(Context context,
                             TextView textView,
                             Item item,
                             ItemSpanListener listener) {

        if (listener == null) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            throw null;
        }

        this.context = context;
        this.textView = textView;
        this.item = item;
        this.listener = listener;
        // Called last, so the listener already sees context, textView, item and listener assigned.
        listener.onSpanAttached(this);
    }

    @Override
    public void onClick(View view) {

        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }

        listener.onItemClick(item);
    }

    @Override
    public void updateDrawState(TextPaint ds) {

        if (ds == null) {
            Intrinsics.checkNotNullParameter(ds, "ds");
            throw null;
        }

        super.updateDrawState(ds);

        ds.setColor(ContextCompat.getColor(context, R.color.primary_text_color));
        ds.setUnderlineText(false);

        if (backgroundColor != null) {
            ds.bgColor = backgroundColor;
        }
    }
}
