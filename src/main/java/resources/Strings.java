package resources;

/**
 * Resource ids that callers read as {@code Strings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class Strings {

    public static final int shopping_category_default_title = R.string.shopping_category_default_title;
    public static final int success_add_to_wishlist = R.string.success_add_to_wishlist;
    public static final int success_remove_from_wishlist = R.string.success_remove_from_wishlist;

    private Strings() {
    }
}
