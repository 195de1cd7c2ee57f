/*
 * Shows a near-full-screen dialog with two tabs, Old and New Testament, each listing book names in
 * a BookNamesFragment. The book names and the current book arrive as fragment arguments, which are
 * read in onCreateView before the pager is built in onViewCreated. The hosting fragment must
 * implement BookDialogListener, and the child list fragments take that listener from this dialog
 * when a book is chosen.
 */
package app.bible.commentary

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bradevan.reginacaeli.R

class BookDialog : DialogFragment() {

    lateinit var listener: BookDialogListener
    lateinit var currentBookName: String
    lateinit var otBookNames: List<String>
    lateinit var ntBookNames: List<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws ClassCastException unless the parent fragment implements BookDialogListener.
        listener = parentFragment as BookDialogListener
        val arguments = requireArguments()
        // The !! calls require the caller to pass all three arguments, as BibleToolbarController
        // does.
        currentBookName = arguments.getString("current_book_name")!!
        otBookNames = arguments.getStringArrayList("ot_book_names")!!
        ntBookNames = arguments.getStringArrayList("nt_book_names")!!
        return inflater.inflate(R.layout.fragment_bible_book_dialog, container, false)

    }

    override fun onStart() {
        super.onStart()
        // Sizes the dialog relative to the screen:
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        dialog!!.window?.run {
            val params = this.attributes
            // Takes 90% of screen width and 80% of height, for example 972 by 1536 pixels on a
            // 1080 by 1920 screen.
            params.width = (displayMetrics.widthPixels * 0.9).toInt()
            params.height = (displayMetrics.heightPixels * 0.8).toInt()
            this.attributes = params
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
        val viewPager: ViewPager2 = view.findViewById(R.id.view_pager)
        val bookPagerAdapter = BookPagerAdapter()
        viewPager.adapter = bookPagerAdapter
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = resources.getString(if (position == 0) R.string.old_testament else R.string.new_testament)
        }.attach()
        // Opens on the Old Testament tab only when the current book is in that list; any other
        // name lands on the New Testament tab, with no scroll animation.
        val currentTestamentIndex = if (otBookNames.contains(currentBookName)) 0 else 1
        viewPager.setCurrentItem(currentTestamentIndex, false)
    }
    private inner class BookPagerAdapter: FragmentStateAdapter(this@BookDialog) {
        override fun getItemCount(): Int {
            return 2 // Testaments = 2 tabs
        }

        override fun createFragment(position: Int): Fragment {
            // Position 0 is the Old Testament, matching the tab labels above.
            val bookNames = if (position == 0) otBookNames else ntBookNames
            val bookNamesFragment = BookNamesFragment()
            val bundle = Bundle()
            bundle.putStringArrayList("book_names", ArrayList(bookNames))
            bookNamesFragment.arguments = bundle
            return bookNamesFragment
        }
    }
}
