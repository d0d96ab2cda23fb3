/*
 * Holds two int constants, styleTitle and styleBody, for code that refers to them by name.
 */
package app.di6;

public final class StyleIds {

    public static final int styleTitle = 2132017211;
    public static final int styleBody = 2132018411;
}
