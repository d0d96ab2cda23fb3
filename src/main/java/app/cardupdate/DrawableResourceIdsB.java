/*
 * Holds one compile-time int constant, which javac copies into each reading class.
 */
package app.cardupdate;

public final class DrawableResourceIdsB {

    public static final int resourceIdA = 2131231562;
}
