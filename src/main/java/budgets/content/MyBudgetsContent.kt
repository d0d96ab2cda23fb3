package budgets.content

import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetItem
import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetType

/**
 * The budgets of one period and the kind of period they belong to.
 *
 * @param budgets the budgets of the period
 * @param type weekly, monthly or yearly budgets
 */
data class MyBudgetsContent(
    val budgets: List<MyBudgetItem>,
    val type: MyBudgetType
)
