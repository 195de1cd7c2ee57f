/*
 * Holds one row of the prayer list: a required non-null name and the drawable resource id of its
 * icon.
 */
package app.prayers;

import kotlin.jvm.internal.Intrinsics;

public final class PrayerItem {
    public final int iconRes;
    public final String prayerName;

    public PrayerItem(String prayerName, int iconRes) {
        if (prayerName == null) {
            Intrinsics.checkNotNullParameter(null, "prayerName");
            throw null;
        }
        this.prayerName = prayerName;
        this.iconRes = iconRes;
    }
}
