/*
 * Holds one integer resource identifier as a compile-time constant.
 */
package businesscard.flow;

public final class IconResIds {

    public static final int iconResId = 2131165287;
}
