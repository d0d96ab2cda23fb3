package budgetEdit

import ru.quasano.money.pfm.periodBudgets.editBudget.domain.ErrorType
import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetItem
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod

/**
 * Установленный бюджет со вспомогательными данными:
 *  - период бюджета;
 *  - возможные ошибки ввода данных
 */
data class EditBudgetContent(
    val budget: MyBudgetItem,
    val period: SpendingPeriod,
    val errorType: ErrorType = ErrorType.NONE
)
