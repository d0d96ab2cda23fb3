/*
 * Holds one integer resource ID constant for a color.
 */
package app.resources.constants;

public final class ColorResIds {
    public static final int colorId = 2131034145;
}
