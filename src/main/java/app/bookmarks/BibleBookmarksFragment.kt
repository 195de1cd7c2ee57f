/*
 * Lists the Bible bookmarks saved for the current translation, newest first, and lets the user
 * open or delete each one. Settings come from the parent BaseFragment in onViewCreated. After
 * that, loadBookmarks scans every preference key under the translation's bookmark prefix and
 * builds one BookmarkStore per book and chapter. It then flattens their bookmarks into
 * BookmarkItems and hands them to a fresh BookmarkAdapter. A tap navigates to the Bible screen at
 * that verse, and the popup menu's delete removes the verse through BookmarkStore and then reloads
 * the whole list.
 */
package app.bookmarks

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.bible.commentary.BookmarkStore
import androidx.navigation.fragment.NavHostFragment
import app.ui.common.BaseFragment
import app.ui.common.RecyclerDividers
import app.bookmarks.BookmarkAdapter.BookmarkItem
import com.bradevan.reginacaeli.R

class BibleBookmarksFragment : Fragment(), BookmarkAdapter.BookmarkListener {

    /**
     * Set in onViewCreated, and both loadBookmarks and the delete action read it, so neither may
     * run before that.
     */
    lateinit var preferences: SharedPreferences

    lateinit var translation: String

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_bookmarks_tab, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val emptyMessageText = requireView().findViewById<TextView>(R.id.bookmarks_empty_message_text)
        emptyMessageText.text = resources.getString(R.string.bible_bookmarks_empty_message)

        // Read app preferences.
        val baseFragment = parentFragment as BaseFragment
        // The cast above throws unless this fragment is hosted as a child of a BaseFragment.
        preferences = baseFragment.prefs
        translation = baseFragment.settings.translation

        // Dividers.
        val dividers = RecyclerDividers(requireContext())
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        dividers.addDivider(recyclerView)

        loadBookmarks()
    }

    override fun onBookmarkClick(item: BookmarkItem) {
        val navController = NavHostFragment.findNavController(this)
        val bookName = item.bookName
        val chapter = item.chapter
        val verse = item.bookmark.verseId
        // Book, chapter and verse go to the Bible destination as navigation arguments under the
        // keys "chapter", "verse" and "bookName".
        val bundle = bundleOf("chapter" to chapter, "verse" to verse, "bookName" to bookName)
        navController.navigate(R.id.action_navigation_bookmarks_to_navigation_bible, bundle)
    }

    override fun onBookmarkMenuClick(menuImage: ImageView, item: BookmarkItem) {
        val menu = PopupMenu(context, menuImage)
        menu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.delete_bookmark -> {
                    // The store is built for just the item's book and chapter, so only that verse
                    // is removed; the list is then rebuilt from preferences rather than edited in
                    // place.
                    val chapterBookmarks = BookmarkStore(preferences, translation, item.bookName, item.chapter)
                    chapterBookmarks.removeBookmark(item.bookmark.verseId)
                    loadBookmarks()
                    true
                }
                else -> throw Exception()
            }
        }
        menu.inflate(R.menu.bible_bookmark_menu)
        menu.show()
    }

    fun loadBookmarks() {
        val prefKeys = preferences.all.keys
        // Only keys for the active translation are kept, so bookmarks made under another
        // translation are not shown.
        val bookmarkKeys = prefKeys.filter { it.startsWith("bible_bookmarks/${translation}/") }

        val bookmarkStores: MutableList<BookmarkStore> = mutableListOf()
        for (key in bookmarkKeys) {    // e.g. bible_bookmarks/<translation>/<book>/<chapter>
            // For a key "bible_bookmarks/T/John/3" the parts are bible_bookmarks, T, John and 3,
            // giving book "John" and chapter 3.
            val split = key.split('/')
            val bookName = split[2]
            val chapter = split[3].toInt()
            bookmarkStores.add(BookmarkStore(preferences, translation, bookName, chapter))
        }

        val bookmarkItems: MutableList<BookmarkItem> = mutableListOf()
        for (bookmarkStore in bookmarkStores) {
            for (bookmark in bookmarkStore.bookmarks) {
                bookmarkItems.add(BookmarkItem(bookmarkStore.bookName, bookmarkStore.chapter, bookmark))
            }
        }
        bookmarkItems.sortWith(BookmarkComparator())

        // Show empty message based on number of bookmarks.
        val emptyMessageText = requireView().findViewById<TextView>(R.id.bookmarks_empty_message_text)
        emptyMessageText.visibility = if (bookmarkItems.isNotEmpty()) View.GONE else View.VISIBLE

        // Initialize adapter.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // A new adapter replaces the old one on every load, which is how a deletion becomes
        // visible.
        recyclerView.adapter = BookmarkAdapter(bookmarkItems, this)
    }

    /**
     * Orders by timestamp descending: b is compared to a, so items stamped 200 and 100 come out as
     * 200 then 100.
     */
    private class BookmarkComparator : Comparator<BookmarkItem> {
        override fun compare(a: BookmarkItem, b: BookmarkItem): Int {
            return compareValues(b.bookmark.timestamp, a.bookmark.timestamp)
        }
    }
}
