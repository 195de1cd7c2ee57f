/*
 * Groups an optional heading Block with a list of Blocks.
 */
package com.bradevan.reginacaeli.ui.bible;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Section {
    public final Block getHeading() {
        return this.heading;
    }

    public final List<Block> getBlocks() {
        return this.blocks;
    }

    public Section(Block header, List<Block> blocks) {
        // A null heading is allowed, but a null list throws.
        if (blocks == null) {
            Intrinsics.checkNotNullParameter(blocks, "blocks");
            throw null;
        }
        this.heading = header;
        // The list is kept by reference, so later changes to it show here.
        this.blocks = blocks;
    }

    private final Block heading;
    private final List<Block> blocks;
}
