/*
 * Holds one fixed integer id as a compile-time constant.
 */
package app.resources.second;

public final class DrawableIds {
    public static final int DRAWABLE_ID = 2131232229;
}
