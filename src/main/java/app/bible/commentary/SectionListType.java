/*
 * Gson type token so a chapter's text file deserializes as a list of Section objects.
 */
package app.bible.commentary;

import com.bradevan.reginacaeli.ui.bible.Section;

import java.util.List;

public final class SectionListType extends com.google.gson.reflect.TypeToken<List<? extends Section>> {}
