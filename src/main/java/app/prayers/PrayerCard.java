package app.prayers;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One card of a card-by-card prayer (rosary, chaplets, stations). Built by PrayerCardAdapter and
 * read back by RosaryCardFragment from the "rosary_card" argument. Every field but imageRes, title
 * and isCover may be null, which hides its view on the card.
 */
public final class PrayerCard implements Parcelable {
    public static final Creator<PrayerCard> CREATOR = new Creator<PrayerCard>() {
        @Override
        public PrayerCard createFromParcel(Parcel parcel) {
            // The read order must match writeToParcel.
            return new PrayerCard(parcel.readInt(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public PrayerCard[] newArray(int size) {
            return new PrayerCard[size];
        }
    };

    public final int imageRes;
    public final String title;
    public final String coverQuote;
    public final String fruit;
    public final String introPrayer;
    public final String endPrayer;
    public final String passage;
    public final String content;
    public final boolean isCover;

    public PrayerCard(int imageRes, String title, String coverQuote, String fruit, String introPrayer, String endPrayer, String passage, String content, boolean isCover) {
        this.imageRes = imageRes;
        this.title = title;
        this.coverQuote = coverQuote;
        this.fruit = fruit;
        this.introPrayer = introPrayer;
        this.endPrayer = endPrayer;
        this.passage = passage;
        this.content = content;
        this.isCover = isCover;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match CREATOR.createFromParcel.
        parcel.writeInt(imageRes);
        parcel.writeString(title);
        parcel.writeString(coverQuote);
        parcel.writeString(fruit);
        parcel.writeString(introPrayer);
        parcel.writeString(endPrayer);
        parcel.writeString(passage);
        parcel.writeString(content);
        parcel.writeInt(isCover ? 1 : 0);
    }
}
