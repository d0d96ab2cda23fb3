package pfmstrings;

/**
 * Resource ids that callers read as {@code CreateBudgetStrings.name} (strings): each field is the R field of
 * the resource named after it.
 */
public final class CreateBudgetStrings {

    public static final int pfm_budget_header_action = R.string.pfm_budget_header_action;
    public static final int pfm_budget_manage_dialog_add_item = R.string.pfm_budget_manage_dialog_add_item;
    public static final int pfm_budget_manage_dialog_all_item = R.string.pfm_budget_manage_dialog_all_item;
    public static final int pfm_budget_manage_dialog_title = R.string.pfm_budget_manage_dialog_title;

    private CreateBudgetStrings() {
    }
}
