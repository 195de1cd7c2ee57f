/*
 * Sets up a RecyclerView as a vertical list and draws the theme's list divider between rows, inset
 * by the start and end margin dimensions.
 */
package app.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradevan.reginacaeli.R

class RecyclerDividers(val context: Context) {

    fun addDivider(recyclerView: RecyclerView) {
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context)
        val attrs = intArrayOf(android.R.attr.listDivider)

        val ta = context.obtainStyledAttributes(attrs)
        // This throws if the theme has no listDivider drawable.
        val divider = ta.getDrawable(0)!!
        ta.recycle()

        recyclerView.addItemDecoration(DividerDecoration(divider))
    }

    /**
     * The class is inner so that it can read the outer context's margin dimensions.
     */
    inner class DividerDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {
        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left = context.resources.getDimensionPixelSize(R.dimen.start_margin)
            val right = parent.width - context.resources.getDimensionPixelSize(R.dimen.end_margin)
            val childCount = parent.childCount
            (0 until childCount - 1).map { parent.getChildAt(it) }.forEach {
                // The divider starts below the child's bottom margin. For a child bottom of 100, a
                // margin of 8 and an intrinsic height of 2, it spans 108 to 110.
                val bottom = it.bottom + (it.layoutParams as RecyclerView.LayoutParams).bottomMargin
                val top = bottom + divider.intrinsicHeight
                divider.setBounds(left, bottom, right, top)
                divider.draw(canvas)
            }
        }
    }
}
