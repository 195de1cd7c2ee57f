package com.bradevan.reginacaeli.ui.prayers;

import java.util.ArrayList;

/**
 * A novena as its list of days; day n is at index n - 1.
 */
public final class Novena extends ArrayList<NovenaDay> {
}
