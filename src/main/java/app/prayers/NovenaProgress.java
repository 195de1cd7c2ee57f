/*
 * Bundles a novena's name, a day number and that day's content into a Parcelable so they can pass
 * through Android bundles. writeToParcel writes the string, then the int, then the day as a
 * Serializable, and NovenaProgressCreator reads them back in the same order. The two must stay in
 * step, or fields would be read from the wrong positions.
 */
package app.prayers;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.bradevan.reginacaeli.ui.prayers.NovenaDay;

public final class NovenaProgress implements Parcelable {
    /**
     * The Parcelable contract requires this public static CREATOR to rebuild instances from a
     * parcel.
     */
    public static final Creator CREATOR = new NovenaProgressCreator();
    public final int day;
    public final NovenaDay novenaDay;
    public final String prayerName;

    public static final class NovenaProgressCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel == null) {
                Intrinsics.checkNotNullParameter(null, "in");
                throw null;
            }
            String readString = parcel.readString();
            int readInt = parcel.readInt();
            // Reads in write order: name, day, then the serialized day content; the constructor
            // then rejects a null name or null content.
            return new NovenaProgress(readString, readInt, (NovenaDay) parcel.readSerializable());
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of the requested length filled with nulls, as the Parcelable array
            // contract expects.
            return new NovenaProgress[size];
        }
    }

    /**
     * Both reference fields must be non-null; the day number is stored without a range check.
     */
    public NovenaProgress(String prayerName, int day, NovenaDay novenaDay) {
        if (prayerName == null) {
            Intrinsics.checkNotNullParameter(null, "prayerName");
            throw null;
        }
        if (novenaDay == null) {
            Intrinsics.checkNotNullParameter(null, "novenaDay");
            throw null;
        }
        this.prayerName = prayerName;
        this.day = day;
        this.novenaDay = novenaDay;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(null, "parcel");
            throw null;
        }
        parcel.writeString(this.prayerName);
        parcel.writeInt(this.day);
        parcel.writeSerializable(this.novenaDay);
    }
}
