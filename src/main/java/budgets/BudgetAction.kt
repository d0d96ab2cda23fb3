/*
 * Actions a budget reducer handles: loaded content, a load failure, or nothing to do.
 */
package budgets

import api.error.Failure
import budgets.content.MyBudgetsContent

sealed class BudgetAction {

    data class HandleLoadDataSuccess(val content: MyBudgetsContent) : BudgetAction()

    data class HandleLoadDataFailure(val failure: Failure) : BudgetAction()

    object BudgetNoOp : BudgetAction()
}
