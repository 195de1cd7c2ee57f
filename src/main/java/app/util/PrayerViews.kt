package app.util

import android.content.Context
import android.widget.LinearLayout
import app.ui.common.PrayerBlockView

/**
 * Adds the paragraphs of a prayer to a layout, one PrayerBlockView each, after any views already
 * there.
 */
object PrayerViews {
    /**
     * With dropCapFirst the first paragraph is shown with a drop cap; every other paragraph is a
     * plain paragraph, in italics when italic is set.
     */
    @JvmStatic
    @JvmOverloads
    fun addPrayerItems(
        context: Context,
        layout: LinearLayout,
        paragraphs: List<String>,
        dropCapFirst: Boolean = false,
        italic: Boolean = false
    ) {
        paragraphs.forEachIndexed { index, text ->
            val view = if (index == 0 && dropCapFirst) PrayerBlockView(context, text, 0) else PrayerBlockView(context, text, italic)
            layout.addView(view)
        }
    }
}
