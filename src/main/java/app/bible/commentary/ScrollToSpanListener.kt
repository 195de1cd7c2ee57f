package app.bible.commentary

import android.graphics.Rect
import android.text.SpannableString
import android.util.DisplayMetrics
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import com.bradevan.reginacaeli.R
import com.bradevan.reginacaeli.ui.bible.BibleFragment

/**
 * Runs once after a layout pass and scrolls the Bible screen so the given verse span ends up
 * vertically centred. It waits for layout because the text view's layout and screen position are
 * only valid after one.
 */
class ScrollToSpanListener(
    private val bibleFragment: BibleFragment,
    private val viewTreeObserver: ViewTreeObserver,
    private val textSpan: ClickableItemSpan
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {

        // The listener removes itself first so it fires only once. The isAlive check matters
        // because an observer that is no longer alive cannot be used.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }

        // The fragment may have lost its view by the time layout finishes, and requireView() below
        // would then throw.
        if (bibleFragment.view != null) {
            // Obtains screen height:
            val displayMetrics = DisplayMetrics()
            bibleFragment.mainActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels

            // Computes a Rect on the screen for the verse:
            val textView = textSpan.textView
            var rect = Rect()
            val spannableString = textView.text as SpannableString
            val layout = textView.layout
            val start = spannableString.getSpanStart(textSpan)
            val end = spannableString.getSpanEnd(textSpan)
            var spanRectLeft = layout.getPrimaryHorizontal(start).toInt()
            var spanRectRight = layout.getPrimaryHorizontal(end).toInt()
            val startLine = layout.getLineForOffset(start)
            val endLine = layout.getLineForOffset(end)
            val verseWrapsLines = startLine != endLine
            layout.getLineBounds(startLine, rect)
            val textViewLocation = IntArray(2) { 0 }
            textView.getLocationOnScreen(textViewLocation)
            // Turns layout coordinates into screen y. Example: text view at screen y 300, scrollY
            // 0, top padding 16 gives globalTop 316, so a line at layout top 40 sits at screen y
            // 356.
            val globalTop = textViewLocation[1] - textView.scrollY + textView.compoundPaddingTop
            rect.top += globalTop
            rect.bottom += globalTop
            // If verse wraps lines, use the line that has more room on screen
            if (verseWrapsLines) {
                // Compares the room above the first line (rect.top) with the room below it.
                // Example: height 2000, top 1200, bottom 1260 gives 1200 > 740, so the first line
                // is kept.
                if (rect.top > height - rect.bottom) {
                    // More room above the first line, so use that line
                    // Set the right side of the rect to the end of the line
                    spanRectRight = layout.getLineRight(startLine).toInt()
                } else {
                    // Otherwise use the last line of the verse
                    rect = Rect()
                    layout.getLineBounds(endLine, rect)
                    rect.top += globalTop
                    rect.bottom += globalTop
                    // Set the left side of the rect to the start of that line:
                    spanRectLeft = layout.getLineLeft(endLine).toInt()
                }
            }
            rect.left = textViewLocation[0] - textView.scrollX + textView.compoundPaddingLeft + spanRectLeft + rect.left
            rect.right = rect.left + spanRectRight - spanRectLeft

            // Scrolls so the verse is vertically centred on the screen:
            val scrollView = bibleFragment.requireView().findViewById<NestedScrollView>(R.id.scroll_view)
            scrollView.post {
                val scrollView = bibleFragment.requireView().findViewById<NestedScrollView>(R.id.scroll_view)
                val x = 0
                // Example: verse centre at y 1500 on a 2000 px screen gives scrollTo(0, 500).
                val y = scrollView.scrollY + rect.centerY() - height / 2
                scrollView.scrollTo(x, y)
            }
        }
    }
}
