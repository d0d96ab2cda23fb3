package budgetresources;

/**
 * Resource ids that callers read as {@code CreateBudgetStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class CreateBudgetStrings {

    public static final int select_value_title = R.string.select_value_title;

    private CreateBudgetStrings() {
    }
}
