package pfm

/**
 * Resource ids that callers read as `CreateBudgetStrings.name` (strings): each field is the R field of the
 * resource named after it.
 */
object CreateBudgetStrings {
    const val amountItemTitle = R.string.amount_item_title
    const val budgetCreatedMessage = R.string.budget_created_message
    const val nameItemEmptyValue = R.string.name_item_empty_value
    const val nameItemTitle = R.string.name_item_title
    const val periodItemTitle = R.string.period_item_title
    const val toolbarTitle = R.string.toolbar_title
    const val yearPeriodTitle = R.string.year_period_title
    const val ym_other_category_pie = R.string.ym_other_category_pie
}
