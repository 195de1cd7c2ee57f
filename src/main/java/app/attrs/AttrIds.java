/*
 * Holds one public static array of twelve integer attribute identifiers, filled once at class
 * load.
 */
package app.attrs;

public final class AttrIds {
	public static final int[] ATTR_IDS;

	static {
		ATTR_IDS = new int[]{16842948, 16842987, 16842993, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901, 2130968990, 2130969170, 2130969206, 2130969212};
	}

}
