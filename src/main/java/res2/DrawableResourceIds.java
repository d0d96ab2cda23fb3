/*
 * Holds two compile-time int constants, which javac copies into reading classes.
 */
package res2;

public final class DrawableResourceIds {

    public static final int resourceIdA = 2131231816;
    public static final int resourceIdB = 2131231819;
}
