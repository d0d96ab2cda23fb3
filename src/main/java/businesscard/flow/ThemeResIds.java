/*
 * Holds a single integer resource identifier as a compile-time constant.
 */
package businesscard.flow;

public final class ThemeResIds {
    public static final int themeResId = 2132083000;
}
