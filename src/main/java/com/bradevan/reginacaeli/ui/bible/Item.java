/*
 * Holds one immutable entry with a type, chapter label, verse label, verse id and text. Only text
 * is checked for null; the labels and type may be null.
 */
package com.bradevan.reginacaeli.ui.bible;

import kotlin.jvm.internal.Intrinsics;

public final class Item {
    private final String type;
    private final String chapter_label;
    private final String verse_label;
    private final int verse_id;
    private final String text;
    public final String getType() {
        return this.type;
    }
    public final String getChapter_label() {
        return this.chapter_label;
    }
    public final String getVerse_label() {
        return this.verse_label;
    }
    public final int getVerse_id() {
        return this.verse_id;
    }
    public final String getText() {
        return this.text;
    }

    /**
     * checkNotNullParameter throws, naming "text", when text is null; the other arguments are
     * stored without checks.
     */
    public Item(String type, String chapter_label, String verse_label, int verse_id, String text) {
        if (text == null) {
            Intrinsics.checkNotNullParameter(text, "text");
            throw null;
        }
        this.type = type;
        this.chapter_label = chapter_label;
        this.verse_label = verse_label;
        this.verse_id = verse_id;
        this.text = text;
    }
}
