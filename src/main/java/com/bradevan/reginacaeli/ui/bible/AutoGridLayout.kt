/*
 * Lays out children as a grid whose column count follows the width it is offered. The width minus
 * horizontal padding is divided by a minimum column width taken from styled attributes, and the
 * columnCount attribute is used instead when either value is not positive. When the count changes,
 * each child is placed again in reading order and the grid is measured a second time.
 */
package com.bradevan.reginacaeli.ui.bible

import android.content.Context
import android.util.AttributeSet
import android.widget.GridLayout
import com.bradevan.reginacaeli.R

class AutoGridLayout(context: Context, attrs: AttributeSet) : GridLayout(context, attrs) {

    var minColumnWidth: Int
    var defaultColumnCount: Int

    /*   Initialisation   */

    init {

        // The first styleable attribute is read as the minimum column width in pixels, with 0 when
        // it is absent, and the array is recycled even if reading throws.
        var typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.AutoGridLayout, 0, 0)
        minColumnWidth =
            try {
                typedArray
                    .getDimensionPixelSize(
                        0, 0
                    )
            } finally {
                typedArray.recycle()
            }

        typedArray =
            context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.columnCount), 0, 0)
        defaultColumnCount =
            try {
                // 10 is used when the layout XML sets no columnCount.
                typedArray.getInt(0, 10)
            } finally {
                typedArray.recycle()
            }

        // The grid starts with one column, and onMeasure sets the real count once a width is
        // known.
        columnCount = 1
    }

    /*   Functions   */

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)

        // Example: a width of 1000 with padding of 20 on each side and a minimum of 240 gives 960
        // / 240 = 4 columns, while a width narrower than one column still gives 1.
        val columns =
            if (minColumnWidth > 0 && measuredWidth > 0)
                ((measuredWidth - paddingEnd - paddingStart) / minColumnWidth)
                    .coerceAtLeast(1)
            else
                defaultColumnCount

        if (columns != columnCount) {
            // The new count goes in first: GridLayout rejects a child's column index at or past
            // the count in force when its layout params are set.
            columnCount = columns
            var columnSpec = 0
            var rowSpec = 0

            for (i in 0 until childCount) {
                val child = getChildAt(i) ?: throw IndexOutOfBoundsException()
                val layoutParams = child.layoutParams as LayoutParams
                // Children fill the grid row by row, so with 3 columns the fifth child (i = 4)
                // gets column 1 of row 1.
                layoutParams.columnSpec = spec(columnSpec++, 1, 1f)
                layoutParams.rowSpec = spec(rowSpec, 1, 1f)
                if (columnSpec == columns) {
                    columnSpec = 0
                    rowSpec++
                }
                child.layoutParams = layoutParams
            }
            columnCount = columns
            // Measured again, so the size given up is that of the new columns, not the old ones.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
