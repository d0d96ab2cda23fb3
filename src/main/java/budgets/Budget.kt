package budgets

import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetItem

/**
 * A row of the list of budgets of a period.
 *
 * @param id id of the budget's category, null for the budget of all spending
 * @param title the category's name
 * @param value the planned amount, formatted
 * @param item the budget the row shows, handed to the screen that edits it
 */
data class Budget(
    val id: String?,
    val title: CharSequence,
    val value: CharSequence,
    val item: MyBudgetItem
)
