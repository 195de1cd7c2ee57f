package app.ui.scroll

import androidx.core.widget.NestedScrollView
import com.bradevan.reginacaeli.MainActivity

/**
 * Scrolls scrollView back to the top when run; posted so it runs after new content is laid out.
 */
class ScrollToRunnable(
    private val mainActivity: MainActivity,
    private val scrollView: NestedScrollView
) : Runnable {
    override fun run() {
        mainActivity.scrollToTop(scrollView)
    }
}
