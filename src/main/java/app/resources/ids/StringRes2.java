/*
 * Gathers string ids of app.resources.ids.R, the R class that the other holders in this package
 * also read. The strings cover article dialogs, category and collection headers, sorting, promo
 * content and history, viewed and wishlist titles.
 */
package app.resources.ids;

/**
 * Resource ids that callers read as {@code StringRes2.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class StringRes2 {

    public static final int articles_history_title = R.string.articles_history_title;
    /**
     * The available-article dialog has a title and two button texts but no message field. The
     * unavailable-article dialog below adds unavailableArticleDialogMessage.
     */
    public static final int availableArticleDialogNegative = R.string.available_article_dialog_negative;
    public static final int availableArticleDialogPositive = R.string.available_article_dialog_positive;
    public static final int availableArticleDialogTitle = R.string.available_article_dialog_title;
    public static final int categoryHeaderName = R.string.category_header_name;
    /**
     * The three sorting strings match by name the sorting view ids in FilterViewIds and the icons
     * in DrawableRes2, but each class holds its own field.
     */
    public static final int categorySortingPopularity = R.string.category_sorting_popularity;
    public static final int categorySortingPriceHighFirst = R.string.category_sorting_price_high_first;
    public static final int categorySortingPriceLowFirst = R.string.category_sorting_price_low_first;
    /**
     * categoryTitleAll and categoryTitleWithCount are separate resources. This holder only keeps
     * ids and does no formatting.
     */
    public static final int categoryTitleAll = R.string.category_title_all;
    public static final int categoryTitleWithCount = R.string.category_title_with_count;
    public static final int collectionHeaderName = R.string.collection_header_name;
    public static final int creditTitle = R.string.credit_title;
    public static final int labelPrefix = R.string.label_prefix;
    public static final int promoContentItems = R.string.promo_content_items;
    public static final int promoContentText = R.string.promo_content_text;
    public static final int promoContentTitle = R.string.promo_content_title;
    public static final int unavailableArticleDialogMessage = R.string.unavailable_article_dialog_message;
    public static final int unavailableArticleDialogNegative = R.string.unavailable_article_dialog_negative;
    public static final int unavailableArticleDialogPositive = R.string.unavailable_article_dialog_positive;
    public static final int unavailableArticleDialogTitle = R.string.unavailable_article_dialog_title;
    public static final int viewedTitle = R.string.viewed_title;
    public static final int wishlistTitle = R.string.wishlist_title;

    /**
     * A private constructor means outside code cannot create instances.
     */
    private StringRes2() {
    }
}
