/*
 * Gson type token for parsing a chapter's Fathers commentary file in BibleViewModel.
 */
package app.bible.commentary;

import com.bradevan.reginacaeli.ui.bible.FathersCommentary;

public final class FathersCommentaryType extends com.google.gson.reflect.TypeToken<FathersCommentary> {}
