/*
 * Holds one fixed integer id as a compile-time constant.
 */
package app.resources.third;

public final class ColorIds {
    public static final int COLOR_ID_MAIN = 2131559339;
}
