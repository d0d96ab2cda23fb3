/*
 * Holds one category's current spending against its budget amount, plus display color.
 */
package budgetList

import ru.quasano.money.core.model.Amount

data class BudgetItem(
    val categoryId: String?,
    val categoryName: String?,
    val currentSpending: Amount,
    val budgetSpending: Amount,
    val color: String?
)
