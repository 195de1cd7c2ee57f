/*
 * Carries a verse id, its text and a timestamp as an unchangeable record.
 */
package com.bradevan.reginacaeli.ui.bible;

import kotlin.jvm.internal.Intrinsics;

/**
 * The bookmarked verse.
 */
public final class Bookmark {
    public Bookmark(int verseId, String text, long timestamp) {
        // Only text is checked for null; verseId and timestamp are taken as given.
        if (text == null) {
            Intrinsics.checkNotNullParameter(text, "text");
            throw null;
        }

        this.verseId = verseId;
        this.text = text;
        // The timestamp is stored unchanged, and this class sets no unit for it.
        this.timestamp = timestamp;
    }

    public final int getVerseId() {
        return verseId;
    }

    public final String getText() {
        return text;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    private final int verseId;
    private final String text;
    private final long timestamp;
}
