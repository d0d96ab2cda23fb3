package pfm

/**
 * Resource ids that callers read as `NameRes.name` (strings): each field is the R field of the
 * resource named after it.
 */
object NameRes {
    const val budgetSavedMessage = R.string.budget_saved_message
    const val categoryLabel = R.string.category_label
    const val deleteDialogCancel = R.string.delete_dialog_cancel
    const val deleteDialogConfirm = R.string.delete_dialog_confirm
    const val deleteDialogMessage = R.string.delete_dialog_message
    const val deleteDialogTitle = R.string.delete_dialog_title
    const val emptyValue = R.string.empty_value
    const val myBudgetsEmptyTitle = R.string.pfm_my_budgets_empty_title
    const val myBudgetsTitle = R.string.pfm_my_budgets_title
    const val periodLabel = R.string.period_label
    const val screenTitle = R.string.screen_title
    const val spendingLabel = R.string.spending_label
}
