package budgetstrings;

/**
 * Resource ids that callers read as {@code CreateBudgetStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class CreateBudgetStrings {

    public static final int common_details = R.string.common_details;

    private CreateBudgetStrings() {
    }
}
