package app.ui.common

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Fills layout with one block per paragraph: the first with a drop cap, the rest as plain
 * paragraphs. Blocks already in the layout are removed first, so binding again replaces them.
 */
fun bindBlocks(context: Context, layout: LinearLayout, paragraphs: List<String>) {
    layout.removeAllViews()
    paragraphs.forEachIndexed { index, paragraph ->
        val block = if (index == 0) {
            PrayerBlockView(context, paragraph, 0)
        } else {
            PrayerBlockView(context, paragraph, false)
        }
        layout.addView(block)
    }
}

/**
 * Shows text in heading and the paragraphs under it, as bindBlocks does.
 */
fun bindHeading(
    context: Context,
    heading: TextView,
    text: String,
    paragraphsLayout: LinearLayout,
    paragraphs: List<String>
) {
    heading.text = text
    bindBlocks(context, paragraphsLayout, paragraphs)
}
