/*
 * Epoxy model for one verse row, offering a bookmark toggle, a copy button, and the verse's
 * location and text. Bookmarks live in the BookmarkStore, keyed by verse number. Toggling one also
 * updates the highlight through the parent BibleFragment's verse controller and then refreshes the
 * icon, which is always re-derived from the store.
 */
package app.bible.commentary

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.ui.common.ViewBindingModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bradevan.reginacaeli.R
import com.bradevan.reginacaeli.ui.bible.BibleFragment
import com.bradevan.reginacaeli.ui.bible.Bookmark

abstract class VerseBookmarkModel(
    val fragment: Fragment,
    val bookmarkManager: BookmarkStore,
    val verseInfo: VerseInfo
) : EpoxyModelWithHolder<VerseBookmarkModel.VerseHolder>() {

    /**
     * Recomputed on each read; for example, book Genesis, chapter 1, verse 3 gives Genesis 1:3.
     */
    private val verseLocation: String
        get() = "${verseInfo.bookName} ${verseInfo.chapter}:${verseInfo.verse}"

    override fun bind(holder: VerseHolder) {
        holder.bookmarkImage.setOnClickListener {
            val isBookmarked: Boolean
            // A new Bookmark records the verse number, its text and the current time in
            // milliseconds before the store is saved.
            if (!bookmarkManager.hasBookmark(verseInfo.verse)) {
                isBookmarked = true
                bookmarkManager.bookmarks.add(Bookmark(verseInfo.verse, verseInfo.verseText, System.currentTimeMillis()))
                bookmarkManager.save()
            } else {
                isBookmarked = false
                bookmarkManager.removeBookmark(verseInfo.verse)
            }
            // Requires this model's fragment to be a child of BibleFragment, otherwise the cast
            // throws.
            val bibleFragment = fragment.parentFragment as BibleFragment
            val verseController = bibleFragment.verseController
            verseController.setHighlighted(verseInfo.verse, isBookmarked)
            updateBookmarkIcon(holder)
        }
        holder.copyImage.setOnClickListener {
            // The clipboard gets the verse text followed by its location in parentheses.
            val versePositionExcerpt = "${verseInfo.verseText} ($verseLocation)"
            val clipboard = fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("verse location", versePositionExcerpt)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(fragment.requireContext(), "Verse copied to clipboard.", Toast.LENGTH_SHORT).show()
        }
        updateBookmarkIcon(holder)
        holder.verseLocationText.text = verseLocation
        holder.verseText.text = verseInfo.verseText
    }

    private fun updateBookmarkIcon(holder: VerseHolder) {
        val bookmarkIcon = if (bookmarkManager.hasBookmark(verseInfo.verse)) R.drawable.ic_remove_bookmark else R.drawable.ic_add_bookmark
        holder.bookmarkImage.setImageResource(bookmarkIcon)
    }

    /**
     * Holds the four views that bind wires, each looked up by id.
     */
    inner class VerseHolder : ViewBindingModel() {
        val bookmarkImage by requireViewById<ImageView>(R.id.bookmark_image)
        val copyImage by requireViewById<ImageView>(R.id.copy_image)
        val verseLocationText by requireViewById<TextView>(R.id.verse_location_text)
        val verseText by requireViewById<TextView>(R.id.verse_text)
    }
}
