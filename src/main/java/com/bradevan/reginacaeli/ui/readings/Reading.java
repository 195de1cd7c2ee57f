/*
 * Immutable record of one reading: a required type and heading, plus an optional sub-heading,
 * paragraph list and list of responsorial items. Values are set once in the constructor and only
 * read back through getters.
 */
package com.bradevan.reginacaeli.ui.readings;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Reading {
    @NotNull
    private final String reading_type;
    @NotNull
    private final String heading;
    @Nullable
    private final String sub_heading;
    /**
     * Either list may be null, so callers must check before iterating.
     */
    @Nullable
    private final List<String> paragraphs;
    @Nullable
    private final List<ResponsorialItem> responsorial_items;

    public Reading(@NotNull String reading_type, @NotNull String heading, @Nullable String sub_heading,
            @Nullable List<String> paragraphs, @Nullable List<ResponsorialItem> responsorial_items) {
        // The lists are stored as passed, so later changes the caller makes to them also appear
        // through the getters.
        this.reading_type = reading_type;
        this.heading = heading;
        this.sub_heading = sub_heading;
        this.paragraphs = paragraphs;
        this.responsorial_items = responsorial_items;
    }

    @NotNull
    public final String getReading_type() {
        return this.reading_type;
    }

    @NotNull
    public final String getHeading() {
        return this.heading;
    }

    @Nullable
    public final String getSub_heading() {
        return this.sub_heading;
    }

    @Nullable
    public final List<String> getParagraphs() {
        return this.paragraphs;
    }

    @Nullable
    public final List<ResponsorialItem> getResponsorial_items() {
        return this.responsorial_items;
    }
}
