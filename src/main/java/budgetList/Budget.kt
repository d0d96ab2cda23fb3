package budgetList

/**
 * The spending plans (budgets) of one period, as the budget block of the spending analysis shows them.
 *
 * @param items one entry a plan: the category (null for the plan of all spending), spent so far and the planned
 * amount
 */
data class Budget(
    val items: List<BudgetItem>
)
