package com.bradevan.reginacaeli.ui.prayers;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One day of a novena as its list of paragraphs. Serializable, so it can travel inside
 * NovenaProgress.
 */
public final class NovenaDay extends ArrayList<String> implements Serializable {
}
