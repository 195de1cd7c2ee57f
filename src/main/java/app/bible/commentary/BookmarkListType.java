/*
 * Gson type token that BookmarkStore uses to parse stored JSON into a list of Bookmark objects.
 */
package app.bible.commentary;

import com.bradevan.reginacaeli.ui.bible.Bookmark;

import java.util.List;

public final class BookmarkListType extends com.google.gson.reflect.TypeToken<List<? extends Bookmark>> {}
