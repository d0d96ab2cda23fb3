/*
 * Holds one integer theme resource identifier as a static constant.
 */
package app.theme.ids;

public final class ThemeIds {

    public static final int value = 2132083136;
}
