/*
 * Holds one compile-time int constant, which javac copies into reading classes.
 */
package res2;

public final class SmallResourceIds {

    public static final int resourceIdA = 2131099907;
}
