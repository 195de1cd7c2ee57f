/*
 * A list of LitanyParagraph entries that can also be passed in a Parcel. Its Object-taking
 * contains, indexOf, lastIndexOf and remove check for a LitanyParagraph first and otherwise report
 * not found, null included. Parcelling runs through writeToParcel for writing and through the
 * static CREATOR, a ParcelCreator, for reading.
 */
package com.bradevan.reginacaeli.ui.prayers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class Litany extends ArrayList<LitanyParagraph> implements Parcelable {

    /**
     * Android finds this field by name when it reads a Litany from a Parcel. The static
     * initializer below sets it.
     */
    public static final Parcelable.Creator CREATOR;

    public boolean contains(LitanyParagraph paragraph) {
        return super.contains(paragraph);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(LitanyParagraph paragraph) {
        return super.indexOf(paragraph);
    }

    public int lastIndexOf(LitanyParagraph paragraph) {
        return super.lastIndexOf(paragraph);
    }

    public final LitanyParagraph removeAtIndex(int index) {
        return this.removeAt(index);
    }

    public boolean remove(LitanyParagraph paragraph) {
        return super.remove(paragraph);
    }

    public LitanyParagraph removeAt(int index) {
        return super.remove(index);
    }

    @Override
    public final boolean contains(Object obj) {
        return obj instanceof LitanyParagraph ? this.contains((LitanyParagraph) obj) : false;
    }

    @Override
    public final int indexOf(Object obj) {
        return obj instanceof LitanyParagraph ? this.indexOf((LitanyParagraph) obj) : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return obj instanceof LitanyParagraph ? this.lastIndexOf((LitanyParagraph) obj) : -1;
    }

    @Override
    public final boolean remove(Object obj) {
        // Any other type returns false and leaves the list unchanged. For index-based removal, use
        // removeAt.
        return obj instanceof LitanyParagraph ? this.remove((LitanyParagraph) obj) : false;
    }

    @Override
    public final int size() {
        return this.getSize();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null parcel fails at once with the parameter named, before anything is written.
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        } else {
            // Writes a single int flag of 1 and nothing else.
            parcel.writeInt(1);
        }
    }

    static {
        CREATOR = new ParcelCreator();
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel == null) {
                Intrinsics.checkNotNullParameter(null, "in");
                throw null;
            } else {
                // A nonzero flag yields new Litany() and zero yields null, so the flag of 1 from
                // writeToParcel always produces a new instance.
                return parcel.readInt() != 0 ? new Litany() : null;
            }
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of the requested length with every slot null, as Parcelable.Creator
            // expects.
            return new Litany[size];
        }
    }
}
