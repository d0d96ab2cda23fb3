package budgetTransform

import api.result.Outcome
import budgetEdit.EditBudgetContent
import pfm.budget.create.CreateBudgetAction
import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetItem

/**
 * Turns the checked content into [CreateBudgetAction.HandleCheckBudget], a failed check into
 * [CreateBudgetAction.HandleCheckBudgetFailure].
 */
fun transformCheckBudgetResponse(result: Outcome<EditBudgetContent>): CreateBudgetAction = when (result) {
    is Outcome.Success -> CreateBudgetAction.HandleCheckBudget(result.value)
    is Outcome.Failure -> CreateBudgetAction.HandleCheckBudgetFailure(result.error)
}

/**
 * A created budget ends the flow through [CreateBudgetAction.Retry], which the business logic
 * answers with the success outcome for the current period; a failed creation becomes
 * [CreateBudgetAction.HandleCreateFailure].
 */
fun transformCreateBudgetResponse(result: Outcome<MyBudgetItem>): CreateBudgetAction = when (result) {
    is Outcome.Success -> CreateBudgetAction.Retry
    is Outcome.Failure -> CreateBudgetAction.HandleCreateFailure(result.error)
}
