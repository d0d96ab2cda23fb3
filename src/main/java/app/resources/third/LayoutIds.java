/*
 * Holds two fixed integer ids as compile-time constants.
 */
package app.resources.third;

public final class LayoutIds {
    public static final int LAYOUT_ID_FIRST = 2131361995;

    public static final int LAYOUT_ID_SECOND = 2131364258;
}
