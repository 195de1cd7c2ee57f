/*
 * Pairs an author with a commentary text and makes the pair Parcelable. writeToParcel writes
 * author and then text, and Creator reads two strings back in the same order into a new item. Any
 * new field must be written and read at the same place in both methods.
 */
package com.bradevan.reginacaeli.ui.bible;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CommentaryItem implements Parcelable {
    public CommentaryItem(final String author, final String text) {
        if (author == null) {
            Intrinsics.checkNotNullParameter(author, "author");
            throw null;
        }
        if (text == null) {
            Intrinsics.checkNotNullParameter(text, "text");
            throw null;
        }
        this.author = author;
        this.text = text;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getText() {
        return this.text;
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            if (in == null) {
                Intrinsics.checkNotNullParameter(in, "in");
                throw null;
            }
            // The reads must follow the order used in writeToParcel. If either read yields null,
            // the constructor's null check throws.
            return new CommentaryItem(in.readString(), in.readString());
        }
        @Override
        public final Object[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as the
            // Parcelable.Creator contract expects.
            return new CommentaryItem[size];
        }
        public Creator() {
        }
    }
    @Override
    public int describeContents() {
        // Zero says the parcel holds no special objects such as file descriptors.
        return 0;
    }
    @Override
    public void writeToParcel(final Parcel parcel, int flags) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            throw null;
        }
        parcel.writeString(this.author);
        parcel.writeString(this.text);
    }
    /**
     * Parcelable requires this public static CREATOR field to rebuild items from a parcel.
     */
    public static final Parcelable.Creator CREATOR;
    private final String author;
    private final String text;
    static {
        CREATOR = new Creator();
    }
}
