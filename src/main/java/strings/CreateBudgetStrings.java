package strings;

/**
 * Resource ids that callers read as {@code CreateBudgetStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class CreateBudgetStrings {

    public static final int ALL_TIME_PERIOD = R.string.all_time_period;
    public static final int MONTH_PERIOD = R.string.month_period;
    public static final int YEAR_PERIOD = R.string.year_period;
    public static final int operation_history_title = R.string.operation_history_title;
    public static final int pfm_category_changed = R.string.pfm_category_changed;
    public static final int pfm_change_category = R.string.pfm_change_category;
    public static final int pfm_save_changes_success = R.string.pfm_save_changes_success;

    private CreateBudgetStrings() {
    }
}
