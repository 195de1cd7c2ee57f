/*
 * Indexes a list of Book objects by name and splits their names into two lists by position. Both
 * name lists are subList views over one list built in the input order. The input must therefore
 * hold at least 46 books, otherwise subList throws IndexOutOfBoundsException.
 */
package app.bible.commentary;

import com.bradevan.reginacaeli.ui.bible.Book;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BookIndex {
    public final List<Book> books;
    public final Map<String, Book> booksByName;
    public final List<String> oldTestamentNames;
    public final List<String> newTestamentNames;

    public BookIndex(List<Book> list) {
        this.books = list;
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Book book : list) {
            arrayList.add(new kotlin.Pair(book.getName(), book));
        }
        // If two books share a name, the map keeps the later one.
        this.booksByName = kotlin.collections.MapsKt.toMap(arrayList);
        Iterable<Book> iterable = this.books;
        ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Book book : iterable) {
            arrayList2.add(book.getName());
        }
        // The first 46 books make up the Old Testament, the rest the New Testament.
        this.oldTestamentNames = arrayList2.subList(0, 46);
        this.newTestamentNames = arrayList2.subList(46, this.books.size());
    }
}
