/*
 * Holds one integer resource ID constant for a theme.
 */
package app.resources.constants;

public final class ThemeResIds {
    public static final int themeId = 2132021346;
}
