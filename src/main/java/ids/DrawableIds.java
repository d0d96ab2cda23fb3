/*
 * Holds three int constants named as drawable resource ids.
 */
package ids;

public final class DrawableIds {
    public static final int iconSizeId = 2131165320;
    public static final int iconPaddingId = 2131165321;
    public static final int iconTintId = 2131165323;
}
