package app.prayers;

import app.util.Checks;

/**
 * A preview row: prayerKey must be non-null, but text is not checked.
 */
public final class PrayerPreview {
    public final String prayerKey;
    public final String text;

    public PrayerPreview(String prayerKey, String text) {
        if (prayerKey == null) {
            Checks.throwParameterIsNull("prayerName");
            throw null;
        }
        this.prayerKey = prayerKey;
        this.text = text;
    }
}
