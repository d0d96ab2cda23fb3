package showcaseres;

/**
 * Resource ids that callers read as {@code DrawableIds.name} (drawables): each field is the R field of
 * the resource named after it.
 */
public final class DrawableIds {

    public static final int navigation_icon = R.drawable.navigation_icon;

    private DrawableIds() {
    }
}
