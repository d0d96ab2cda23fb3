/*
 * Holds one integer dimension resource identifier as a static constant.
 */
package app.theme.ids;

public final class DimenIds {

    public static final int value = 2131034142;
}
