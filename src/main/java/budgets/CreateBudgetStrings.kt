package budgets

/**
 * Resource ids that callers read as `CreateBudgetStrings.name` (strings): each field is the R field of the
 * resource named after it.
 */
object CreateBudgetStrings {
    const val pfm_budget_already_created = R.string.pfm_budget_already_created
    const val pfm_budget_period_month = R.string.pfm_budget_period_month
    const val pfm_budget_period_week = R.string.pfm_budget_period_week
    const val pfm_budget_period_year = R.string.pfm_budget_period_year
}
