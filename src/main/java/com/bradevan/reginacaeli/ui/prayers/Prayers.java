package com.bradevan.reginacaeli.ui.prayers;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * The contents of prayers.json: basic prayers, litanies and novenas, each keyed by its display
 * name. None of the three may be null.
 */
public final class Prayers {

    private final Map<String, Prayer> basic;

    private final Map<String, Litany> litanies;

    private final Map<String, Novena> novenas;

    public final Map<String, Prayer> getBasic() {
        return basic;
    }

    public final Map<String, Litany> getLitanies() {
        return litanies;
    }

    public final Map<String, Novena> getNovenas() {
        return novenas;
    }

    public Prayers(Map<String, Prayer> basic, Map<String, Litany> litanies, Map<String, Novena> novenas) {
        Intrinsics.checkNotNullParameter(basic, "basic");
        Intrinsics.checkNotNullParameter(litanies, "litanies");
        Intrinsics.checkNotNullParameter(novenas, "novenas");
        this.basic = basic;
        this.litanies = litanies;
        this.novenas = novenas;
    }
}
