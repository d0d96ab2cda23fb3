/*
 * Exposes one drawable resource id as a public static field.
 */
package app.resources4;

public final class ImageResourceIds {

    public static final int drawableId = R.drawable.common_no_drawable;
}
