/*
 * Holds two compile-time int constants, which javac copies into reading classes.
 */
package res2;

public final class ListLayoutIds {

    public static final int resourceIdA = 2131558781;
    public static final int resourceIdB = 2131558782;
}
