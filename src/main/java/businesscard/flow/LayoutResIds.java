/*
 * Holds three integer resource identifiers as compile-time constants, with consecutive values.
 */
package businesscard.flow;

public final class LayoutResIds {

    public static final int firstLayoutResId = 2131558555;

    public static final int secondLayoutResId = 2131558556;

    public static final int thirdLayoutResId = 2131558557;
}
