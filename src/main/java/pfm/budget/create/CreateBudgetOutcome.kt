/*
 * Lists the one-off results the create-budget reducer can emit beside the new state, such as a
 * finished creation with its period or an error to show.
 */
package pfm.budget.create

import api.error.Failure
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod

sealed class CreateBudgetOutcome {
    object Dismissed: CreateBudgetOutcome()
    object Cancelled: CreateBudgetOutcome()
    data class ErrorNotification(val failure: Failure): CreateBudgetOutcome()
    data class SelectPeriod(val currentPeriod: SpendingPeriod): CreateBudgetOutcome()
    data class CreateSuccess(val period: SpendingPeriod): CreateBudgetOutcome()
}
