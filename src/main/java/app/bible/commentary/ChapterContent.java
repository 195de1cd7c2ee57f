/*
 * Holder with final fields for one loaded chapter: its translation, book, chapter number, text
 * sections and commentary items keyed by verse number. BibleViewModel builds one on each
 * loadChapter call. The constructor casts the wildcard map type in place without copying the map.
 */
package app.bible.commentary;

import com.bradevan.reginacaeli.ui.bible.CommentaryItem;
import com.bradevan.reginacaeli.ui.bible.Section;

import java.util.List;
import java.util.Map;

public final class ChapterContent {
    public final int chapter;
    public final Map<Integer, List<CommentaryItem>> commentaries;
    public final String translation;
    public final String bookName;
    public final List<Section> sections;

    public ChapterContent(String translation, String bookName, int chapter, List<Section> sections, Map<Integer, ? extends List<CommentaryItem>> commentaries) {
        this.translation = translation;
        this.bookName = bookName;
        this.chapter = chapter;
        this.sections = sections;
        this.commentaries = (Map<Integer, List<CommentaryItem>>) (Map) commentaries;
    }
}
