package editvalueresponse

import api.result.Outcome
import ru.quasano.money.pfm.periodBudgets.editBudget.editValue.EditBudgetValueAction
import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetItem

/**
 * Turns the updated budget into [EditBudgetValueAction.BudgetUpdated], a failed update into
 * [EditBudgetValueAction.Failed].
 */
fun transformEditBudgetResponse(result: Outcome<MyBudgetItem>): EditBudgetValueAction = when (result) {
    is Outcome.Success -> EditBudgetValueAction.BudgetUpdated(result.value)
    is Outcome.Failure -> EditBudgetValueAction.Failed(result.error)
}
