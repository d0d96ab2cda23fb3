package texts;

/**
 * Resource ids that callers read as {@code CreateBudgetStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class CreateBudgetStrings {

    public static final int action_edit = R.string.action_edit;
    public static final int filledCompleted = R.string.filled_completed;
    public static final int loadError = R.string.load_error;

    private CreateBudgetStrings() {
    }
}
