package app.resources.ids;

/**
 * Resource ids that callers read as {@code FilterLayoutIds.name} (layouts): each field is the R field of
 * the layout named after it.
 */
public final class FilterLayoutIds {

    public static final int articleInfoTypeItem = R.layout.article_info_type_item;
    public static final int divider = R.layout.divider;
    public static final int filtersView = R.layout.filters_view;
    public static final int fragmentSearchFilter = R.layout.fragment_search_filter;
    public static final int fragment_category = R.layout.fragment_category;
    public static final int fragment_view_history = R.layout.fragment_view_history;
    public static final int photoPreviewItem = R.layout.photo_preview_item;
    public static final int photoViewer = R.layout.photo_viewer;
    public static final int searchFilter = R.layout.search_filter;
    public static final int searchFiltersView = R.layout.search_filters_view;
    public static final int sortingDialog = R.layout.sorting_dialog;
    public static final int view_photo_preview = R.layout.view_photo_preview;

    private FilterLayoutIds() {
    }
}
