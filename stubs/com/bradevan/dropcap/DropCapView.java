/*
 * Stand-in for the maker's own view library com.bradevan.dropcap, which is not available.
 * A small working view with only what the app uses: a TextView, inflatable from XML, that shows
 * its text with the first letter enlarged as a drop cap.
 */
package com.bradevan.dropcap;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DropCapView extends AppCompatTextView {

    // How much larger than the body text the first letter is drawn.
    private static final float DROP_CAP_SCALE = 2.5f;

    public DropCapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || text.length() == 0) {
            super.setText(text, type);
            return;
        }
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(new RelativeSizeSpan(DROP_CAP_SCALE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(spannable, BufferType.SPANNABLE);
    }
}
