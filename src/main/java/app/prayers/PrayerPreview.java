/*
 * Pairs a prayer key with the preview text shown for it; the key must not be null, but the text
 * may be.
 */
package app.prayers;

import kotlin.jvm.internal.Intrinsics;

public final class PrayerPreview {
    public final String prayerKey;
    public final String text;

    public PrayerPreview(String prayerKey, String text) {
        if (prayerKey == null) {
            Intrinsics.checkNotNullParameter(null, "prayerName");
            throw null;
        }
        this.prayerKey = prayerKey;
        this.text = text;
    }
}
