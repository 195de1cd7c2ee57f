/*
 * One passage of a consecration reading: a source string and an ordered list of sections, each
 * with a heading and paragraphs. Neither field may be null, and a null fails at construction
 * naming the parameter. The getters return the stored objects themselves.
 */
package com.bradevan.reginacaeli.ui.prayers;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ConsecrationPassage {

    private final String source;

    private final ArrayList<ConsecrationPassageSection> sections;

    public final String getSource() {
        return source;
    }

    public final ArrayList<ConsecrationPassageSection> getSections() {
        return sections;
    }

    public ConsecrationPassage(String source, ArrayList<ConsecrationPassageSection> sections) {
        if (source == null) {
            Intrinsics.checkNotNullParameter(null, "source");
            throw null;
        }
        if (sections == null) {
            Intrinsics.checkNotNullParameter(null, "sections");
            throw null;
        }
        this.source = source;
        this.sections = sections;
    }
}
