/*
 * Joins text segments into one SpannableString and attaches span lists to the ranges of their
 * segments. Offsets are tracked while appending, so segments must be appended in display order.
 */
package app.ui.common

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

class SpannableBuilder {

    private val segments: MutableList<CharSequence> = mutableListOf()
    private val spans: MutableMap<IntRange, Iterable<Any>> = HashMap()

    private var length = 0

    fun append(newText: CharSequence) = apply {
        segments.add(newText)
        length += newText.length
    }

    fun appendSpanned(newText: CharSequence, spans: Iterable<Any>) = apply {
        val end = newText.length
        segments.add(newText)
        // For "ab" appended after 3 characters, the key is 3..5. Spans are then set from 3 to 5,
        // covering characters 3 and 4. Two segments keyed by equal ranges keep only the later span
        // list.
        this.spans[length..(length + end)] = spans
        length += end
    }

    fun build(): SpannableString {
        val spannable = SpannableString(TextUtils.concat(*segments.toTypedArray()))
        for ((range, spanList) in spans) {
            for (span in spanList) {
                spannable.setSpan(span, range.start, range.endInclusive, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }
}
