package ids;

/**
 * Resource ids that callers read as {@code CategoryDrawables.name} (drawables): each field is the R field of
 * the resource named after it.
 */
public final class CategoryDrawables {

    public static final int DEFAULT_ICON = R.drawable.default_icon;

    private CategoryDrawables() {
    }
}
