/*
 * A consecration purpose: a title with the paragraphs that explain it. A null title or paragraph
 * list is rejected at construction with the parameter's name, and both getters return the very
 * objects passed in.
 */
package com.bradevan.reginacaeli.ui.prayers;

import kotlin.jvm.internal.Intrinsics;

public final class ConsecrationPurpose {

    private final String title;

    private final ConsecrationParagraphs paragraphs;

    public final ConsecrationParagraphs getParagraphs() {
        return paragraphs;
    }

    public final String getTitle() {
        return title;
    }

    public ConsecrationPurpose(String title, ConsecrationParagraphs paragraphs) {
        if (title == null) {
            Intrinsics.checkNotNullParameter(null, "title");
            throw null;
        }
        if (paragraphs == null) {
            Intrinsics.checkNotNullParameter(null, "paragraphs");
            throw null;
        }
        this.title = title;
        this.paragraphs = paragraphs;
    }
}
