package editbudget

import api.error.Failure

/**
 * Actions of the screen that shows a budget of a period and deletes it.
 */
sealed class EditBudgetAction {

    /**
     * The user confirmed deleting the budget.
     */
    object DeleteBudget : EditBudgetAction()

    /**
     * The budget was deleted.
     */
    object Deleted : EditBudgetAction()

    /**
     * The budget could not be deleted.
     */
    data class Failed(val failure: Failure) : EditBudgetAction()
}
