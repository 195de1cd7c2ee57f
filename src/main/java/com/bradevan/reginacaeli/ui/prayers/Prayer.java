package com.bradevan.reginacaeli.ui.prayers;

import java.util.ArrayList;

/**
 * A basic prayer as its list of paragraphs. The first paragraph is also its preview in the list.
 */
public final class Prayer extends ArrayList<String> {
}
