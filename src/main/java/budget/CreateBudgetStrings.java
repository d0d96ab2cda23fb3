package budget;

/**
 * Resource ids that callers read as {@code CreateBudgetStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class CreateBudgetStrings {

    public static final int budget_uniting_category = R.string.budget_uniting_category;
    public static final int change_category_title = R.string.change_category_title;
    public static final int pfm_select_currency_title = R.string.pfm_select_currency_title;
    public static final int pfm_select_period_title = R.string.pfm_select_period_title;

    private CreateBudgetStrings() {
    }
}
