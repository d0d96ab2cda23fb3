package resources;

/**
 * Resource ids that callers read as {@code CreateBudgetStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class CreateBudgetStrings {

    public static final int maxValueFormat = R.string.max_value_format;
    public static final int periodMonth = R.string.period_month;
    public static final int periodWeek = R.string.period_week;
    public static final int periodYear = R.string.period_year;

    private CreateBudgetStrings() {
    }
}
