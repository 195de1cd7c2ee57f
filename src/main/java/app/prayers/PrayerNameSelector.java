/*
 * Provides a single shared identity transform for joinToString, so each element is appended as its
 * own string. A null element is rejected with an exception instead of being printed as "null".
 */
package app.prayers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Passes each string through unchanged.
public final class PrayerNameSelector extends Lambda implements Function1 {
    public static final PrayerNameSelector INSTANCE = new PrayerNameSelector();

    public PrayerNameSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // The cast makes a non-String element fail with ClassCastException.
        String str = (String) value;
        if (str == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return str;
    }
}
