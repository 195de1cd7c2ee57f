/*
 * Lists one testament's book names for BookDialog, and reports a tapped name to the dialog's
 * listener before closing the dialog.
 */
package app.bible.commentary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.bradevan.reginacaeli.R

class BookNamesFragment : Fragment() {

    lateinit var dialog: BookDialog
    lateinit var listener: BookDialogListener
    lateinit var bookNames: List<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The pager adapter is built on BookDialog, so this fragment's parent is that dialog,
        // whose listener is already set in its onCreateView.
        dialog = parentFragment as BookDialog
        listener = dialog.listener
        bookNames = requireArguments().getStringArrayList("book_names")!!
        return inflater.inflate(R.layout.fragment_bible_book_names_tab, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val booksListView: ListView = view.findViewById(R.id.books_list_view)
        // Defers the list setup until the list view has been laid out:
        booksListView.post {
            val arrayAdapter = ArrayAdapter(requireContext(), R.layout.listview_bible_book_name, R.id.text_view, bookNames)
            booksListView.adapter = arrayAdapter
            // The item text is the book name itself, so it is passed on unchanged, and the dialog
            // is dismissed after the listener runs.
            booksListView.setOnItemClickListener { parent, _, position, _ ->
                val selectedBookName = parent.getItemAtPosition(position) as String
                listener.onBookSelected(selectedBookName)
                // Close the dialog when used
                dialog.dismiss()
            }
        }
    }
}
