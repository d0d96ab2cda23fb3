package valrinia;

/**
 * Resource ids that callers read as {@code DrawableResources.name} (drawables): each field is the R field of
 * the resource named after it.
 */
public final class DrawableResources {

    public static final int availableIcon = R.drawable.available_icon;
    public static final int placeholder = R.drawable.placeholder;
    public static final int selectedIcon = R.drawable.selected_icon;

    private DrawableResources() {
    }
}
