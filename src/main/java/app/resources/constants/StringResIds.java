/*
 * Holds one integer resource ID constant for a string.
 */
package app.resources.constants;

public final class StringResIds {
    public static final int stringId = 2131100783;
}
