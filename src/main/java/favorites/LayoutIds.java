package favorites;

/**
 * Constants aliasing layout resource ids for favorites.
 */
public final class LayoutIds {
    public static final int firstLayout = R.layout.view_benefit;
    public static final int secondLayout = R.layout.view_cashback_favorite;
}
