package app.resources.ids;

/**
 * Resource ids that callers read as {@code DrawableRes2.name} (drawables): each field is the R field of
 * the resource named after it.
 */
public final class DrawableRes2 {

    public static final int creditIcon = R.drawable.credit_icon;
    public static final int icSortingPopularity = R.drawable.ic_sorting_popularity;
    public static final int icSortingPriceHighFirst = R.drawable.ic_sorting_price_high_first;
    public static final int icSortingPriceLowFirst = R.drawable.ic_sorting_price_low_first;
    public static final int placeholder = R.drawable.placeholder;
    public static final int promoCover = R.drawable.promo_cover;
    public static final int sortingPopularity = R.drawable.sorting_popularity;
    public static final int sortingPriceHighFirst = R.drawable.sorting_price_high_first;
    public static final int sortingPriceLowFirst = R.drawable.sorting_price_low_first;
    public static final int viewedIcon = R.drawable.viewed_icon;
    public static final int wishlistIcon = R.drawable.wishlist_icon;

    private DrawableRes2() {
    }
}
