/*
 * Immutable pair of a type label and its text, the element type of a Reading's responsorial items;
 * neither value may be null.
 */
package com.bradevan.reginacaeli.ui.readings;

import org.jetbrains.annotations.NotNull;

public final class ResponsorialItem {
    @NotNull
    private final String type;
    @NotNull
    private final String text;

    public ResponsorialItem(@NotNull String type, @NotNull String text) {
        this.type = type;
        this.text = text;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    @NotNull
    public final String getText() {
        return this.text;
    }
}
