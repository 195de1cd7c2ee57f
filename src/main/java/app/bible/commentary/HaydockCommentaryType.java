/*
 * Gson type token for parsing a chapter's Haydock commentary file in BibleViewModel.
 */
package app.bible.commentary;

import com.bradevan.reginacaeli.ui.bible.HaydockCommentary;

public final class HaydockCommentaryType extends com.google.gson.reflect.TypeToken<HaydockCommentary> {}
