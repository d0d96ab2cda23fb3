package ids;

/**
 * Resource ids that callers read as {@code CategoryIconIds.name} (drawables): each field is the R field of
 * the resource named after it.
 */
public final class CategoryIconIds {

    public static final int disabledIcon = R.drawable.disabled_icon;
    public static final int logoPlaceholder = R.drawable.logo_placeholder;
    public static final int selectedIcon = R.drawable.selected_icon;
    public static final int unselectedIcon = R.drawable.unselected_icon;

    private CategoryIconIds() {
    }
}
