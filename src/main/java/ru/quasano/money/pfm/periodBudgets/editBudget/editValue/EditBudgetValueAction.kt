package ru.quasano.money.pfm.periodBudgets.editBudget.editValue

import api.error.Failure
import java.math.BigDecimal
import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetItem

/**
 * Actions of the screen that changes the planned amount of a budget.
 */
sealed class EditBudgetValueAction {

    /**
     * The user submitted [amount] as the new planned amount.
     */
    data class SubmitAmount(val amount: BigDecimal) : EditBudgetValueAction()

    /**
     * The budget was updated; [budget] is the budget as the server keeps it now.
     */
    data class BudgetUpdated(val budget: MyBudgetItem) : EditBudgetValueAction()

    /**
     * The budget could not be updated.
     */
    data class Failed(val failure: Failure) : EditBudgetValueAction()
}
