/*
 * Exposes one int constant, set once in the static initializer.
 */
package app.resid;

public final class ViewIdHolder {
    public static final int value;

    static {
        value = 2131362743;
    }
}
