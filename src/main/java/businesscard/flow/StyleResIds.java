/*
 * Holds three integer resource identifiers as compile-time constants, each two above the previous
 * one.
 */
package businesscard.flow;

public final class StyleResIds {
    public static final int firstStyleResId = 2132017841;

    public static final int secondStyleResId = 2132017843;

    public static final int thirdStyleResId = 2132017845;

}
