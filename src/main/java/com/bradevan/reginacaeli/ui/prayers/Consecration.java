/*
 * Holds the consecration content: a map of prayers keyed by string, and ordered lists of purposes
 * and readings. The field references never change after construction, and the constructor rejects
 * a null for any of the three. The getters return the stored collections themselves, so any change
 * made through them is seen by every user of this object.
 */
package com.bradevan.reginacaeli.ui.prayers;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class Consecration {

    private final Map<String, ConsecrationPrayer> prayers;

    private final ArrayList<ConsecrationPurpose> purposes;

    private final ArrayList<ConsecrationReading> readings;

    public final Map<String, ConsecrationPrayer> getPrayers() {
        return prayers;
    }

    public final ArrayList<ConsecrationPurpose> getPurposes() {
        return purposes;
    }

    public final ArrayList<ConsecrationReading> getReadings() {
        return readings;
    }

    public Consecration(Map<String, ConsecrationPrayer> prayers, ArrayList<ConsecrationPurpose> purposes, ArrayList<ConsecrationReading> readings) {
        if (prayers == null) {
            Intrinsics.checkNotNullParameter(null, "prayers");
            throw null;
        }
        if (purposes == null) {
            Intrinsics.checkNotNullParameter(null, "purposes");
            throw null;
        }
        if (readings == null) {
            Intrinsics.checkNotNullParameter(null, "readings");
            throw null;
        }
        this.prayers = prayers;
        this.purposes = purposes;
        this.readings = readings;
    }
}
