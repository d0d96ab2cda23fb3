/*
 * Holds two compile-time int constants, which javac copies into reading classes.
 */
package app.cardupdate;

public final class StringResourceIds {

    public static final int resourceIdA = 2132018918;
    public static final int resourceIdB = 2132018919;
}
