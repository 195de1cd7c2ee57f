package com.bradevan.reginacaeli.ui.prayers;

import java.util.ArrayList;

import common.Preconditions;

/**
 * A reading passage: its source and its ordered sections. A null for either argument throws in the
 * constructor.
 */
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
            Preconditions.checkNotNullParameter("source");
            throw null;
        }
        if (sections == null) {
            Preconditions.checkNotNullParameter("sections");
            throw null;
        }
        this.source = source;
        this.sections = sections;
    }
}
