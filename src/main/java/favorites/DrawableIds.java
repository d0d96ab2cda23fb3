/*
 * Gives four drawable resource ids from R local constant names for the favorites code.
 */
package favorites;

public final class DrawableIds {
    public static final int firstIcon = R.drawable.bg_favorite_1;
    public static final int secondIcon = R.drawable.bg_favorite_2;
    public static final int thirdIcon = R.drawable.bg_favorite_3;
    public static final int favorites_empty = R.drawable.favorites_empty;
}
