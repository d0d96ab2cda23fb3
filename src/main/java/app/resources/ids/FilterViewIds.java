/*
 * Collects view ids whose names cover filters, sorting, articles, photos, toolbars and navigation,
 * under the names callers read. There is no import of R, so R resolves to app.resources.ids.R, the
 * same class that DrawableRes2, FilterLayoutIds and StringRes2 read. camelCase and snake_case
 * names sit together, and two names can share one id.
 */
package app.resources.ids;

/**
 * Resource ids that callers read as {@code FilterViewIds.name} (view ids): each field is the R field of
 * the resource named after it.
 */
public final class FilterViewIds {

    /**
     * The action_to_ fields and toArticle are separate ids: action_to_article and to_article are
     * different resources.
     */
    public static final int action_to_article = R.id.action_to_article;
    public static final int action_to_search = R.id.action_to_search;
    public static final int action_to_subcategory = R.id.action_to_subcategory;
    public static final int appbar = R.id.appbar;
    public static final int applyButton = R.id.apply_button;
    public static final int articlesView = R.id.articles_view;
    public static final int articles_list = R.id.articles_list;
    public static final int back_button = R.id.back_button;
    /**
     * boarder is used as spelled and maps to R.id.boarder.
     */
    public static final int boarder = R.id.boarder;
    public static final int content_container = R.id.content_container;
    public static final int detailDestination = R.id.detail_destination;
    public static final int emptyView = R.id.empty_view;
    public static final int errorView = R.id.error_view;
    /**
     * filterAll through filterSorting hold seven separate ids, one per resource of the same name.
     */
    public static final int filterAll = R.id.filter_all;
    public static final int filterCashback = R.id.filter_cashback;
    public static final int filterCredit = R.id.filter_credit;
    public static final int filterDiscount = R.id.filter_discount;
    public static final int filterInstallment = R.id.filter_installment;
    public static final int filterOffer = R.id.filter_offer;
    public static final int filterSorting = R.id.filter_sorting;
    public static final int filters = R.id.filters;
    public static final int filtersIcon = R.id.filters_icon;
    public static final int listDestination = R.id.list_destination;
    public static final int navHost = R.id.nav_host;
    public static final int openDestination = R.id.open_destination;
    public static final int photo = R.id.photo;
    public static final int photoList = R.id.photo_list;
    /**
     * popularFirst, priceHighFirst and priceLowFirst are view ids. The sorting drawables with
     * similar names are in DrawableRes2, and the sorting strings are in StringRes2.
     */
    public static final int popularFirst = R.id.popular_first;
    public static final int previewList = R.id.preview_list;
    public static final int priceHighFirst = R.id.price_high_first;
    public static final int priceLowFirst = R.id.price_low_first;
    public static final int recycler = R.id.recycler;
    public static final int search_button = R.id.search_button;
    public static final int sortingIcon = R.id.sorting_icon;
    /**
     * stateFlipper and state_flipper hold the same id, R.id.state_flipper, so either name finds
     * the same view.
     */
    public static final int stateFlipper = R.id.state_flipper;
    public static final int state_flipper = R.id.state_flipper;
    public static final int subTitle = R.id.sub_title;
    public static final int subcategories_list = R.id.subcategories_list;
    public static final int title = R.id.title;
    public static final int toArticle = R.id.to_article;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbar_title = R.id.toolbar_title;
    public static final int topBar = R.id.top_bar;

    /**
     * A private constructor means outside code cannot create instances.
     */
    private FilterViewIds() {
    }
}
