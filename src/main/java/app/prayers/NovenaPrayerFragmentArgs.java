/*
 * Carries the single required navigation argument for the novena screen, the prayer name, and
 * reads it back from a Bundle. Equality and hashing use only that name, so two instances with the
 * same name compare equal and hash alike.
 */
package app.prayers;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class NovenaPrayerFragmentArgs {
    public final String prayerName;

    public static final class Companion {
        /**
         * Checks in order: a null bundle, then a missing "prayerName" key, then a key holding
         * null, each rejected with its own exception; only a non-null string produces an instance.
         */
        public static final NovenaPrayerFragmentArgs fromBundle(Bundle bundle) {
            if (bundle == null) {
                Intrinsics.checkNotNullParameter(null, "bundle");
                throw null;
            }
            // Setting this class's loader before reading lets the bundle unparcel its values with
            // the app's classes.
            bundle.setClassLoader(NovenaPrayerFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("prayerName")) {
                String string = bundle.getString("prayerName");
                if (string != null) {
                    return new NovenaPrayerFragmentArgs(string);
                }
                throw new IllegalArgumentException("Argument \"prayerName\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"prayerName\" is missing and does not have an android:defaultValue");
        }
    }

    public NovenaPrayerFragmentArgs(String prayerName) {
        this.prayerName = prayerName;
    }

    /**
     * Static entry point that delegates to Companion.fromBundle, so callers need no Companion
     * instance.
     */
    public static final NovenaPrayerFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object other) {
        // Returns true at once for the same object; otherwise only another instance of this class
        // with an equal name matches.
        if (this != other) {
            if (other instanceof NovenaPrayerFragmentArgs) {
                NovenaPrayerFragmentArgs args = (NovenaPrayerFragmentArgs) other;
                if (Intrinsics.areEqual(this.prayerName, args.prayerName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String prayerName = this.prayerName;
        // A null name hashes to 0, which agrees with equals treating two null names as equal.
        return prayerName != null ? prayerName.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Yields e.g. "NovenaPrayerFragmentArgs(prayerName=X)" for the name X.
        return new StringBuilder("NovenaPrayerFragmentArgs(prayerName=").append(this.prayerName).append(")").toString();
    }
}
