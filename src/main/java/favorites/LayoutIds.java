/*
 * Gives four layout resource ids from R local constant names for the favorites code.
 */
package favorites;

public final class LayoutIds {
    public static final int firstLayout = R.layout.view_benefit;
    public static final int secondLayout = R.layout.view_cashback_favorite;
    public static final int itemShimmer = R.layout.item_shimmer;
    public static final int loading_list = R.layout.loading_list;
}
