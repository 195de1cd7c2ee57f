/*
 * Drives the Bible toolbar: the book title opens BookDialog, the chapter number toggles an
 * expandable grid of chapter buttons, and the previous/next buttons are wired in init. Each
 * ChapterContent emitted by the view model is stored in chapterData, saved to preferences, shown
 * in both titles and passed to the ChapterListener. Grid taps and changeChapter only ask the view
 * model to load a chapter, and that observer then updates the display. Book metadata is parsed
 * once from a bundled JSON asset.
 */
package app.bible.commentary

import android.os.Bundle
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import app.ui.common.BaseFragment
import com.bradevan.expandablelayout.ExpandableLayout
import com.bradevan.reginacaeli.R
import com.bradevan.reginacaeli.ui.bible.Book
import timber.log.Timber
import java.io.InputStreamReader

class BibleToolbarController(
    private val fragment: BaseFragment,
    private val chapterListener: ChapterListener,
    private val bibleViewModel: BibleViewModel,
    private val previousButton: TextView,
    private val nextButton: TextView
) {
    /**
     * The book whose chapters the grid lists; the observer sets it, but as a public var it can
     * also be reassigned elsewhere.
     */
    lateinit var selectedBookName: String
    @JvmField val bookNameView: TextView = fragment.toolbar.findViewById(R.id.book_text)
    private val chapterNumberView: TextView = fragment.toolbar.findViewById(R.id.selected_chapter_text)
    private val chaptersGrid: GridLayout = fragment.toolbar.findViewById(R.id.chapters_grid_layout)
    private val chaptersLayout: ExpandableLayout = fragment.toolbar.findViewById(R.id.chapters_expandable_layout)
    /**
     * The last chapter delivered by the observer; the click listeners and changeChapter need it to
     * be set first.
     */
    lateinit var chapterData: ChapterContent
    val bibleInfo: BookIndex

    init {
        // Book name click listener - pops up a dialog for book selection:
        bookNameView.setOnClickListener {
            // The dialog gets the current book so it can open on the matching testament tab, plus
            // copies of both name lists as ArrayLists, which Bundle requires.
            val bookDialog = BookDialog()
            val bookName = chapterData.bookName
            val bundle = Bundle().apply {
                putString("current_book_name", bookName)
                putStringArrayList("ot_book_names", ArrayList(bibleInfo.oldTestamentNames))
                putStringArrayList("nt_book_names", ArrayList(bibleInfo.newTestamentNames))
            }
            bookDialog.arguments = bundle
            bookDialog.show(fragment.childFragmentManager, "BookDialog")
        }
        // Chapter number click listener for chapter selection grid:
        chapterNumberView.setOnClickListener {
            // Collapsing restores both titles from chapterData, because opening the grid replaced
            // the chapter number with a placeholder.
            if (chaptersLayout.isExpanded()) { // It's expanded, so collapse
                chaptersLayout.setExpanded(false, true)
                // If collapsed, reset view titles, else they remain on '?'
                bookNameView.text = chapterData.bookName
                chapterNumberView.text = chapterData.chapter.toString()
            } else { // It's collapsed, so expand
                showChapterGrid(chapterData.chapter)
            }
        }

        bibleViewModel.chapterContent.observe(fragment.viewLifecycleOwner, { chapterContent ->
            Timber.d("processChapterData")
            this.chapterData = chapterContent
            val bookName = chapterContent.bookName
            val chapter = chapterContent.chapter
            fragment.prefs.edit {
                putString(fragment.settings.bookKey, bookName)
                putInt(fragment.settings.chapterKey, chapter)
            }
            bookNameView.text = chapterContent.bookName
            chapterNumberView.text = chapterContent.chapter.toString()
            selectedBookName = bookName
            // getValue throws if the book name is missing from the index, so names coming from the
            // view model must match the JSON asset.
            val book = bibleInfo.booksByName.getValue(bookName)
            // Hands the chapter and its book to the listener:
            chapterListener.onChapterSelected(chapterContent, book)
        })
        val reader = InputStreamReader(bibleViewModel.application.assets
            .open("bible/bible_books.json"))
        val allBooks: List<Book> = bibleViewModel.gson.fromJson<List<Book>>(reader,
            BookListType().type)
        reader.close()
        bibleInfo = MutableLiveData<BookIndex>().apply { value = BookIndex(allBooks) }.value!!
        previousButton.setOnClickListener(PreviousChapterClickListener(this))
        nextButton.setOnClickListener(NextChapterClickListener(this))
    }

    /**
     * Builds one button per chapter of selectedBookName, highlights the one equal to
     * selectedChapter (none if null) and expands the grid; for a 3-chapter book and
     * selectedChapter 2, buttons 1 to 3 appear with 2 checked.
     */
    fun showChapterGrid(selectedChapter: Int?) {
        chapterNumberView.text = "?" // Placeholder while the chapter grid is open
        val chaptersInBook = bibleInfo.booksByName.getValue(selectedBookName).num_chapters
        val clickListener = View.OnClickListener { v ->
            val chapter = (v as ChapterNumberView).textView.text.toString().toInt()
            Timber.d("selectChapter")
            chaptersLayout.setExpanded(false, true)
            bibleViewModel.loadChapter(fragment.settings.translation, selectedBookName, chapter)
        }
        // Clearing first stops repeated openings from stacking duplicate buttons.
        chaptersGrid.removeAllViews()
        (1..chaptersInBook).forEach {
            val numberView = ChapterNumberView(fragment.requireContext())
            numberView.textView.text = it.toString()
            numberView.setOnClickListener(clickListener)
            if (selectedChapter != null &&
                it == selectedChapter) {
                numberView.textView.isChecked = true
                numberView.textView.setTextColor(ContextCompat.getColor(fragment.requireContext(),
                    R.color.accent_background_text_color))
            }
            chaptersGrid.addView(numberView)
        }
        chaptersLayout.setExpanded(true, true)
    }

    interface ChapterListener {
        fun onChapterSelected(chapterData: ChapterContent, book: Book)
    }

    companion object {
        /**
         * Requests the chapter offset from the current one in the same book and translation; for
         * example, offset -1 from chapter 5 loads chapter 4, and the toolbar updates once the
         * observer gets the result.
         */
        @JvmStatic fun changeChapter(controller: BibleToolbarController, offset: Int) {
            controller.bibleViewModel.loadChapter(
                controller.fragment.settings.translation,
                controller.chapterData.bookName,
                controller.chapterData.chapter + offset)
        }
    }
}
