package com.bradevan.reginacaeli.ui.prayers;

import common.Preconditions;

/**
 * One headed section of a passage with its paragraphs. A null heading or null paragraphs throws in
 * the constructor.
 */
public final class ConsecrationPassageSection {

    private final String heading;

    private final ConsecrationParagraphs paragraphs;

    public final String getHeading() {
        return heading;
    }

    public final ConsecrationParagraphs getParagraphs() {
        return paragraphs;
    }

    public ConsecrationPassageSection(String heading, ConsecrationParagraphs paragraphs) {
        if (heading == null) {
            Preconditions.checkNotNullParameter("heading");
            throw null;
        }
        if (paragraphs == null) {
            Preconditions.checkNotNullParameter("paragraphs");
            throw null;
        }
        this.heading = heading;
        this.paragraphs = paragraphs;
    }
}
