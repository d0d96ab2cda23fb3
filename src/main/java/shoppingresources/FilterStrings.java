package shoppingresources;

/**
 * Resource ids that callers read as {@code FilterStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class FilterStrings {

    public static final int searchFilterApply = R.string.search_filter_apply;
    public static final int searchFilterTitle = R.string.search_filter_title;

    private FilterStrings() {
    }
}
