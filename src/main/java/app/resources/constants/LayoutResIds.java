/*
 * Holds one integer resource ID constant for a layout.
 */
package app.resources.constants;

public final class LayoutResIds {
    public static final int layoutId = 2131559351;
}
