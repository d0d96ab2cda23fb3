/*
 * Holds one integer resource ID constant for a style.
 */
package app.resources.constants;

public final class StyleResIds {
    public static final int styleId = 2131951629;
}
