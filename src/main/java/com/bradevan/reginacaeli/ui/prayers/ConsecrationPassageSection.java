/*
 * One headed section of a consecration passage: a heading string and its list of paragraphs. The
 * constructor refuses a null for either value and reports the parameter's name. The getter returns
 * the same ConsecrationParagraphs instance, so edits made through it change this section.
 */
package com.bradevan.reginacaeli.ui.prayers;

import kotlin.jvm.internal.Intrinsics;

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
            Intrinsics.checkNotNullParameter(null, "heading");
            throw null;
        }
        if (paragraphs == null) {
            Intrinsics.checkNotNullParameter(null, "paragraphs");
            throw null;
        }
        this.heading = heading;
        this.paragraphs = paragraphs;
    }
}
