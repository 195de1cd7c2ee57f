package com.bradevan.reginacaeli.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

/**
 * A ListView that measures itself at the full height of all its rows, so inside a scroll view
 * every row shows and the list itself never scrolls.
 */
class NonScrollListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // AT_MOST with a very large size makes ListView measure every row instead of one screen.
        val fullHeightSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, fullHeightSpec)
    }
}
