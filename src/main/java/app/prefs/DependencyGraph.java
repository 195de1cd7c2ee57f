/*
 * Reads Bible-related settings from SharedPreferences, using Resources for the translation
 * preference key and its default value. The book and chapter keys are fixed strings kept as fields
 * for callers.
 */
package app.prefs;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.SparseArray;

import kotlin.jvm.internal.Intrinsics;

import com.bradevan.reginacaeli.R;

import java.util.ArrayList;
import java.util.HashSet;

public class DependencyGraph {
	public final String bookKey;
	public final String chapterKey;
	public final SharedPreferences prefs;
	public final Resources resources;

	/**
	 * bookKey and chapterKey hold the preference keys of the last Bible book and chapter.
	 */
	public DependencyGraph(SharedPreferences prefs, Resources res) {
		this.prefs = prefs;
		this.resources = res;
		bookKey = "bible_book_name";
		chapterKey = "bible_chapter";
	}

	public String getTranslation() {
		// Returns the resource default when the key is absent; a null result throws
		// NullPointerException instead of being returned.
		String translation = ((SharedPreferences) prefs).getString(((Resources) resources).getString(R.string.preference_bible_translation_key), ((Resources) resources).getString(R.string.preference_bible_translation_default));
		if (translation != null) {
			return translation;
		}
		else {
			Intrinsics.throwNpe();
			throw null;
		}
	}

}
