/*
 * Holds a single integer resource identifier as a compile-time constant.
 */
package businesscard.flow;

public final class StringResIds {
    public static final int stringResId = 2131689473;
}
