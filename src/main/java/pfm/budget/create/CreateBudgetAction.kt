/*
 * Lists every input the create-budget reducer takes: period, value and category changes,
 * navigation such as Back and Dismiss, and check or create results fed back as HandleCheckBudget
 * or the failure variants.
 */
package pfm.budget.create

import api.error.Failure
import budgetEdit.EditBudgetContent
import java.math.BigDecimal
import ru.quasano.money.pfm.qualaVex.unitingScreen.domain.SpendingPeriod

sealed class CreateBudgetAction {
    object Submit : CreateBudgetAction()
    data class ChangePeriod(val period: SpendingPeriod) : CreateBudgetAction()
    data class ChangeValue(val value: BigDecimal) : CreateBudgetAction()
    data class HandleCheckBudget(val content: EditBudgetContent) : CreateBudgetAction()
    data class HandleCheckBudgetFailure(val failure: Failure) : CreateBudgetAction()
    object Confirm : CreateBudgetAction()
    object Retry : CreateBudgetAction()
    object Dismiss : CreateBudgetAction()
    object Back : CreateBudgetAction()

    data class HandleCreateFailure(val failure: Failure) : CreateBudgetAction()

    /**
     * Both fields are nullable, so this action can carry no category at all.
     */
    data class ChangeCategory(val categoryId: String?, val categoryName: String?) : CreateBudgetAction()
}
