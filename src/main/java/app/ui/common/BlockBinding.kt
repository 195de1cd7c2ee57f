package app.ui.common

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import app.util.PrayerViews

/**
 * Fills layout with one block per paragraph: the first with a drop cap, the rest as plain
 * paragraphs. Blocks already in the layout are removed first, so binding again replaces them.
 */
fun bindBlocks(context: Context, layout: LinearLayout, paragraphs: List<String>) {
    layout.removeAllViews()
    PrayerViews.addPrayerItems(context, layout, paragraphs, dropCapFirst = true)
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
