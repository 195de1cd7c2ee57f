package app.bookmarks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradevan.reginacaeli.R
import com.bradevan.reginacaeli.ui.bible.Bookmark

/**
 * Rows of Bible bookmarks: "Book ch:v" over the verse text, with a menu icon. A row tap and a menu
 * tap are both handed to the listener.
 */
class BookmarkAdapter(
    private val items: List<BookmarkItem>,
    private val listener: BookmarkListener
) : RecyclerView.Adapter<BookmarkAdapter.BookmarkHolder>() {

    /**
     * One bookmarked verse with the book and chapter it belongs to.
     */
    data class BookmarkItem(val bookName: String, val chapter: Int, val bookmark: Bookmark)

    interface BookmarkListener {
        fun onBookmarkClick(item: BookmarkItem)
        fun onBookmarkMenuClick(menuImage: ImageView, item: BookmarkItem)
    }

    class BookmarkHolder(view: View) : RecyclerView.ViewHolder(view) {
        val locationText: TextView = view.findViewById(R.id.bookmark_location_text)
        val verseText: TextView = view.findViewById(R.id.bookmark_verse_text)
        val menuImage: ImageView = view.findViewById(R.id.bookmark_menu_image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listview_bible_bookmark, parent, false)
        return BookmarkHolder(view)
    }

    override fun onBindViewHolder(holder: BookmarkHolder, position: Int) {
        val item = items[position]
        // Example: "John 3:16".
        holder.locationText.text = "${item.bookName} ${item.chapter}:${item.bookmark.verseId}"
        holder.verseText.text = item.bookmark.text
        holder.itemView.setOnClickListener { listener.onBookmarkClick(item) }
        holder.menuImage.setOnClickListener { listener.onBookmarkMenuClick(holder.menuImage, item) }
    }

    override fun getItemCount(): Int = items.size
}
