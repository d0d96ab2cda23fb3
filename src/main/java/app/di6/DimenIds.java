/*
 * Holds a single int constant, dimen, for code that refers to it by name.
 */
package app.di6;

public final class DimenIds {

    public static final int dimen = 2131034114;

}
