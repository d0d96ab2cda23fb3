/*
 * Holds a single fixed integer id constant for use by other code.
 */
package resource.ids;

public final class StringIds {

	public static final int stringId = 2132020351;

}
