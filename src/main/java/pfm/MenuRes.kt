package pfm

/**
 * Resource ids that callers read as `MenuRes.name` (menus): each field is the R field of the
 * resource named after it.
 */
object MenuRes {
    const val editBudget = R.menu.edit_budget
    const val spending_report = R.menu.spending_report
}
