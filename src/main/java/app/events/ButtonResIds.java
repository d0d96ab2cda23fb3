/*
 * Two fixed int constants, which the compiler inlines into every caller.
 */
package app.events;

public final class ButtonResIds {
    public static final int firstResId = 2131231564;
    public static final int secondResId = 2131231842;
}
