/*
 * Holds an immutable book entry: a name, a chapter count, a title and an image name. The
 * constructor rejects a null for any of the three strings and accepts the chapter count unchecked.
 */
package com.bradevan.reginacaeli.ui.bible;

import kotlin.jvm.internal.Intrinsics;

public final class Book {
    public Book(final String name, final int num_chapters, final String title, final String image_name) {
        // checkNotNullParameter throws an exception that names the parameter, so a null name fails
        // before any field is set.
        if (name == null) {
            Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        }
        if (title == null) {
            Intrinsics.checkNotNullParameter(title, "title");
            throw null;
        }
        if (image_name == null) {
            Intrinsics.checkNotNullParameter(image_name, "image_name");
            throw null;
        }
        this.name = name;
        // Any int is accepted here, including zero or a negative count.
        this.num_chapters = num_chapters;
        this.title = title;
        this.image_name = image_name;
    }
    public final String getName() {
        return this.name;
    }
    public final int getNum_chapters() {
        return this.num_chapters;
    }
    public final String getTitle() {
        return this.title;
    }
    public final String getImage_name() {
        return this.image_name;
    }
    private final String name;
    private final int num_chapters;
    private final String title;
    private final String image_name;
}
