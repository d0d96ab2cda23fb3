/*
 * Holds two integer string resource identifiers as compile-time constants.
 */
package app.meta;

public final class StringIds {

	public static final int titleRes = 2132019743;

	public static final int messageRes = 2132020151;
}
