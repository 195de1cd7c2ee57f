/*
 * Gson type token so a JSON array deserializes as a list of Book objects.
 */
package app.bible.commentary;

import com.bradevan.reginacaeli.ui.bible.Book;

import java.util.List;

public final class BookListType extends com.google.gson.reflect.TypeToken<List<? extends Book>> {}
