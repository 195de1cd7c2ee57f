/*
 * Carries the chapter, verse and book name for a Bible screen and rebuilds them from an Android
 * Bundle. fromBundle hands off to Companion.parse, which checks the keys in the order chapter,
 * verse, bookName and throws IllegalArgumentException naming the first one that is missing.
 * equals, hashCode and toString all work over these same three fields.
 */
package app.bible.commentary;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import kotlin.jvm.internal.Intrinsics;


public final class BibleFragmentArgs {
	public final int chapter;
	public final int verse;
	public final String bookName;

	public static final class Companion {
		@NonNull
		public static final BibleFragmentArgs parse(@NonNull final Bundle bundle) {
			if (bundle != null) {
				String bookName;
				// Gives the Bundle this class's loader before any read, for unparcelling its
				// contents.
				bundle.setClassLoader(BibleFragmentArgs.class.getClassLoader());
				if (bundle.containsKey("chapter")) {
					int chapter = bundle.getInt("chapter");
					if (bundle.containsKey("verse")) {
						int verse = bundle.getInt("verse");
						if (bundle.containsKey("bookName")) {
							bookName = bundle.getString("bookName");
							// A key that is present but holds a null string is rejected with its
							// own message, separate from a missing key.
							if (bookName == null) {
								throw (new IllegalArgumentException("Argument \"bookName\" is marked as non-null but was passed a null value."));
							} else {
								return new BibleFragmentArgs(chapter, verse, bookName);
							}
						} else {
							throw (new IllegalArgumentException("Required argument \"bookName\" is missing and does not have an android:defaultValue"));
						}
					} else {
						throw (new IllegalArgumentException("Required argument \"verse\" is missing and does not have an android:defaultValue"));
					}
				} else {
					throw (new IllegalArgumentException("Required argument \"chapter\" is missing and does not have an android:defaultValue"));
				}
			} else {
				// Reached only for a null bundle; the Kotlin check throws NullPointerException
				// first, so the throw null line never runs.
				Intrinsics.checkNotNullParameter(bundle, "bundle");
				throw null;
			}
		}
	}

	@Override
	public boolean equals(@Nullable Object other) {
		if (this != other) {
			if (!(other instanceof BibleFragmentArgs)) {
				return false;
			} else {
				// Numbers compare by value and the names through areEqual, so two null names count
				// as equal.
				if (this.chapter == ((BibleFragmentArgs) other).chapter && this.verse == ((BibleFragmentArgs) other).verse &&
						Intrinsics.areEqual(bookName, ((BibleFragmentArgs) other).bookName)) {
					return true;
				} else {
					return false;
				}
			}
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		// Example: chapter 3, verse 16 and a null bookName give (3*31+16)*31+0 = 3379.
		int result = this.chapter;
		result = result * 31 + this.verse;
		String name = this.bookName;
		result = result * 31 + (name != null ? name.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return new StringBuilder("BibleFragmentArgs(chapter=").append(this.chapter).append(", verse=").append(this.verse)
				.append(", bookName=").append(this.bookName).append(")").toString();
	}

	public BibleFragmentArgs(int chapter, int verse, String bookName) {
		this.chapter = chapter;
		this.verse = verse;
		this.bookName = bookName;
	}

	@NonNull
	public static final BibleFragmentArgs fromBundle(@NonNull Bundle bundle) {
		return Companion.parse(bundle);
	}
}
