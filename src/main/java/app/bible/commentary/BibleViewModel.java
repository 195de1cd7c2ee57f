/*
 * Loads a chapter's text and two commentary sets from bundled JSON assets and publishes them
 * together as one ChapterContent through the chapterContent LiveData. loadChapter parses the
 * chapter sections first, then the Haydock and the Fathers commentary files. When an asset cannot
 * be opened it falls back to an empty list or an empty commentary object. Commentary keys are
 * expanded by parseVerseIds into verse numbers and grouped per verse by addCommentary, with
 * Haydock entries added before Fathers entries. All parsing runs on the calling thread, and
 * setValue requires that thread to be the main thread.
 */
package app.bible.commentary;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.bradevan.reginacaeli.ui.bible.CommentaryItem;
import com.bradevan.reginacaeli.ui.bible.FathersCommentary;
import com.bradevan.reginacaeli.ui.bible.HaydockCommentary;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BibleViewModel extends AndroidViewModel {
    public final androidx.lifecycle.MutableLiveData<ChapterContent> chapterContent = new androidx.lifecycle.MutableLiveData<>();

    public final com.google.gson.Gson gson = new com.google.gson.Gson();

    public Application application;

    public BibleViewModel(Application application) {
        super(application);
        timber.log.Timber.d("init");
        this.application = application;
    }

    public final void loadChapter(String translation, String bookName, int chapter) {
        timber.log.Timber.d("loadChapter %s %s %d", translation, bookName, Integer.valueOf(chapter));
        List sections;
        Map haydockCommentary;
        Map fathersCommentary;
        try {
            // Text is read from bible/<translation>/<book>/<chapter>.json with the book name used
            // as given: translation "en", book "Genesis", chapter 3 opens bible/en/Genesis/3.json.
            sections = (List) this.gson.fromJson(new InputStreamReader(this.application.getAssets().open("bible/" + translation + '/' + bookName + '/' + chapter + ".json")), new SectionListType().getType());
        } catch (IOException unused) {
            sections = kotlin.collections.EmptyList.INSTANCE;
        }
        try {
            // Commentary paths use the lowercased book name with spaces turned into hyphens, so "1
            // Kings" chapter 2 reads bible/commentary/haydock/1-kings/2.json.
            String lowerCase = bookName.toLowerCase();
            haydockCommentary = (HaydockCommentary) this.gson.fromJson(new InputStreamReader(this.application.getAssets().open("bible/commentary/haydock/" + kotlin.text.StringsKt.replace(lowerCase, ' ', '-', false) + '/' + chapter + ".json")), new HaydockCommentaryType().getType());
        } catch (IOException unused) {
            haydockCommentary = new HaydockCommentary();
        }
        try {
            String lowerCase2 = bookName.toLowerCase();
            fathersCommentary = (FathersCommentary) this.gson.fromJson(new InputStreamReader(this.application.getAssets().open("bible/commentary/fathers/" + kotlin.text.StringsKt.replace(lowerCase2, ' ', '-', false) + '/' + chapter + ".json")), new FathersCommentaryType().getType());
        } catch (IOException unused) {
            fathersCommentary = new FathersCommentary();
        }
        HashMap<Integer, List<CommentaryItem>> hashMap = new HashMap<>();
        // Each Haydock entry maps a verse key to one text. That text becomes one CommentaryItem
        // tagged "haydock", added under every verse the key covers, so a "4-6" note appears under
        // verses 4, 5 and 6.
        for (Map.Entry entry : (Set<Map.Entry>) haydockCommentary.entrySet()) {
            for (Number number : parseVerseIds((String) entry.getKey())) {
                addCommentary(hashMap, number.intValue(), new CommentaryItem("haydock", (String) entry.getValue()));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) fathersCommentary.entrySet()) {
            for (Number number : parseVerseIds((String) entry.getKey())) {
                int verse = number.intValue();
                // Fathers entries map a key to a list of ready-made items, and each item is added
                // unchanged under every verse the key covers.
                for (CommentaryItem item : (List<CommentaryItem>) entry.getValue()) {
                    addCommentary(hashMap, verse, item);
                }
            }
        }
        // Verses without any commentary have no key in the map.
        this.chapterContent.setValue(new ChapterContent(translation, bookName, chapter, sections, hashMap));
    }

    /**
     * Creates the verse's list the first time that verse is seen and then appends to it, so items
     * keep the order in which they were added.
     */
    public final void addCommentary(HashMap<Integer, List<CommentaryItem>> map, int verse, CommentaryItem item) {
        if (!map.containsKey(verse)) {
            map.put(verse, new ArrayList<>());
        }
        ((List<CommentaryItem>) kotlin.collections.MapsKt.getValue(map, verse)).add(item);
    }

    // A key names one verse ("4"), two verses ("4,6") or a range of verses ("4-9").
    public final List<Integer> parseVerseIds(String key) {
        // For a comma key only the first two numbers are kept: "4,6,8" yields [4, 6]. Any part
        // that is not a bare integer, such as " 6" in "4, 6", makes Integer.parseInt throw
        // NumberFormatException.
        if (kotlin.text.StringsKt.contains(key, ',', false)) {
            Iterable parts = kotlin.text.StringsKt.split(key, new char[]{','}, false, 0);
            ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                list.add(Integer.parseInt(part));
            }
            return kotlin.collections.CollectionsKt.listOf(new Integer[]{(Integer) list.get(0), (Integer) list.get(1)});
        }
        // A range includes both ends, so "4-6" gives [4, 5, 6]; a reversed range such as "9-4"
        // gives an empty list, and that entry is attached to no verse. Commas are checked first,
        // so in "1-2,5" the part "1-2" goes to parseInt and fails.
        if (kotlin.text.StringsKt.contains(key, '-', false)) {
            Iterable parts = kotlin.text.StringsKt.split(key, new char[]{'-'}, false, 0);
            ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                list.add(Integer.parseInt(part));
            }
            return kotlin.collections.CollectionsKt.toList(new kotlin.ranges.IntRange(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue()));
        }
        return kotlin.collections.CollectionsKt.listOf(Integer.parseInt(key));
    }
}
