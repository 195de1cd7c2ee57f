/*
 * LinearLayout that inflates the chapter-number layout into itself and exposes its checkable text
 * view. If the chapter_text view is missing, textView ends up null. If that view is not a
 * CheckedTextView, the constructor throws ClassCastException.
 */
package app.bible.commentary;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.bradevan.reginacaeli.R;

public final class ChapterNumberView extends LinearLayout {
    public final CheckedTextView textView;

    public ChapterNumberView(Context context) {
        super(context);
        inflate(context, R.layout.bible_chapter_number, this);
        View findViewById = findViewById(R.id.chapter_text);
        this.textView = (CheckedTextView) findViewById;
    }

    public final CheckedTextView getTextView() {
        return this.textView;
    }
}
