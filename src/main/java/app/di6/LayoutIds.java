/*
 * Holds two int constants, layoutMain and layoutSecondary, for code that refers to them by name.
 */
package app.di6;

public final class LayoutIds {

    public static final int layoutMain = 2131558428;
    public static final int layoutSecondary = 2131558429;

}
