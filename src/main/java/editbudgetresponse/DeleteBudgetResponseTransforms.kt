package editbudgetresponse

import api.result.Outcome
import editbudget.EditBudgetAction

/**
 * Turns a deleted budget into [EditBudgetAction.Deleted], a failed deletion into
 * [EditBudgetAction.Failed].
 */
fun transformDeleteBudgetResponse(result: Outcome<Unit>): EditBudgetAction = when (result) {
    is Outcome.Success -> EditBudgetAction.Deleted
    is Outcome.Failure -> EditBudgetAction.Failed(result.error)
}
