package pfm.spending

import ru.quasano.money.core.model.Amount

/**
 * Модель категории трат
 */
data class CategorySpendingItem(
    val id: String,
    val name: String,
    val currentSpending: Amount,
    val typicalSpending: Amount,
    val typicalSpendingPercent: String,
    val budgetSpending: Amount?,
    val color: String
)
