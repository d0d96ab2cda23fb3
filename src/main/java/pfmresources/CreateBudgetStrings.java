package pfmresources;

/**
 * Resource ids that callers read as {@code CreateBudgetStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class CreateBudgetStrings {

    public static final int informerMonthCurrent = R.string.informer_month_current;
    public static final int informerMonthLast = R.string.informer_month_last;
    public static final int informerTitle = R.string.informer_title;
    public static final int informerTypical = R.string.informer_typical;
    public static final int informerWeekCurrent = R.string.informer_week_current;
    public static final int informerWeekLast = R.string.informer_week_last;
    public static final int informerYearCurrent = R.string.informer_year_current;
    public static final int informerYearLast = R.string.informer_year_last;
    public static final int link_title = R.string.link_title;
    public static final int periodDetailsTitle = R.string.period_details_title;
    public static final int selectCategoryTitle = R.string.select_category_title;

    private CreateBudgetStrings() {
    }
}
