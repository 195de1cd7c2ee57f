/*
 * Holds the prayer name given to a prayer screen and rebuilds it from a navigation argument
 * Bundle. fromBundle hands off to ArgsParser.parse, which requires a "prayerName" key that maps to
 * a non-null string and throws IllegalArgumentException otherwise; equality and hashing use only
 * the name.
 */
package app.prayers;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class BasicPrayerFragmentArgs {
	public final String prayerName;

	public BasicPrayerFragmentArgs(String prayerName) {
		this.prayerName = prayerName;
	}

	public static final BasicPrayerFragmentArgs fromBundle(Bundle bundle) {
		return ArgsParser.parse(bundle);
	}

	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof BasicPrayerFragmentArgs) {
				BasicPrayerFragmentArgs other = (BasicPrayerFragmentArgs) obj;
				return Intrinsics.areEqual(prayerName, other.prayerName);
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return prayerName != null ? prayerName.hashCode() : 0;
	}

	@Override
	public String toString() {
        return new StringBuilder("BasicPrayerFragmentArgs(prayerName=").append(prayerName).append(")").toString();
	}

	public static final class ArgsParser {
		public static final BasicPrayerFragmentArgs parse(Bundle bundle) {
			if (bundle != null) {
				// The class loader is set before any read so the Bundle can unparcel its contents
				// with this app's classes.
				bundle.setClassLoader(BasicPrayerFragmentArgs.class.getClassLoader());

				// An absent key and a key mapped to null are told apart: containsKey catches the
				// first case and the null check below catches the second.
				if (!bundle.containsKey("prayerName")) {
					throw new IllegalArgumentException("Required argument \"prayerName\" is missing and does not have an android:defaultValue");
				}
				String prayerName = bundle.getString("prayerName");
				if (prayerName != null) {
					return new BasicPrayerFragmentArgs(prayerName);
				}
				throw new IllegalArgumentException("Argument \"prayerName\" is marked as non-null but was passed a null value.");
			} else {
				// A null bundle is rejected by Kotlin's parameter check, which throws before throw
				// null is reached.
				Intrinsics.checkNotNullParameter(null, "bundle");
				throw null;
			}
		}
	}

}
