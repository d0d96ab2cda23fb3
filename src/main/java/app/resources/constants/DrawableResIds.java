/*
 * Holds three consecutive integer resource ID constants for drawables.
 */
package app.resources.constants;

public final class DrawableResIds {

    public static final int drawableIdFirst = 2131232712;
    public static final int drawableIdSecond = 2131232713;
    public static final int drawableIdThird = 2131232714;
}
