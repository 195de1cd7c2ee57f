/*
 * Parcelable record of one verse: translation, book, chapter, verse number, verse text and its
 * commentary items. BibleVerseDialogFragment reads it from its "verse_info" argument.
 * writeToParcel and VerseInfoCreator must handle the fields in the same order, with the commentary
 * list written as a count followed by each item.
 */
package app.bible.commentary;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradevan.reginacaeli.ui.bible.CommentaryItem;

import java.util.ArrayList;
import java.util.List;

public final class VerseInfo implements Parcelable {
    /**
     * Android finds this static CREATOR field by name when rebuilding instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new VerseInfoCreator();
    public final String bookName;
    public final int chapter;
    public final List<CommentaryItem> commentaries;
    public final String translation;
    public final String verseText;
    public final int verse;

    @Override
    public int describeContents() {
        return 0;
    }

    public final static class VerseInfoCreator implements Parcelable.Creator {
        @Override
        public final Object[] newArray(int i) {
            return new VerseInfo[i];
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Reads back in write order: translation, book, chapter, verse, text, then the item
            // count and that many CommentaryItem entries. A count of 0 yields an empty list.
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            int readInt = parcel.readInt();
            int readInt2 = parcel.readInt();
            String readString3 = parcel.readString();
            int readInt3 = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt3);
            while (readInt3 != 0) {
                arrayList.add(CommentaryItem.CREATOR.createFromParcel(parcel));
                readInt3--;
            }
            return new VerseInfo(readString, readString2, readInt, readInt2, readString3, arrayList);
        }
    }

    public VerseInfo(String translation, String bookName, int chapter, int verse, String verseText, List<CommentaryItem> commentaries) {
        this.translation = translation;
        this.bookName = bookName;
        this.chapter = chapter;
        this.verse = verse;
        this.verseText = verseText;
        this.commentaries = commentaries;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.translation);
        parcel.writeString(this.bookName);
        parcel.writeInt(this.chapter);
        parcel.writeInt(this.verse);
        parcel.writeString(this.verseText);
        List<CommentaryItem> list = this.commentaries;
        // Each item is written with flags 0, whatever flags this call received.
        parcel.writeInt(list.size());
        for (CommentaryItem item : list) {
            item.writeToParcel(parcel, 0);
        }
    }
}
