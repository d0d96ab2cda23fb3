/*
 * Holds one compile-time int constant, which javac copies into reading classes.
 */
package themes;

public final class StyleResourceIds {

    public static final int resourceIdA = 2132083152;
}
