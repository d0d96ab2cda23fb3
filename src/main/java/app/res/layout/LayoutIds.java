/*
 * Holds two integer layout resource identifiers as compile-time constants.
 */
package app.res.layout;

public final class LayoutIds {

	public static final int screenLayout = 2131558929;

	public static final int dialogLayout = 2131558930;
}
