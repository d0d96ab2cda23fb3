package editbudget

import api.error.Failure

/**
 * One-off events of the budget screen, consumed by the fragment rather than kept as state.
 */
sealed class EditBudgetEffect {

    data class ErrorNotification(val failure: Failure) : EditBudgetEffect()

    /**
     * Tells the fragment to return RESULT_OK with a message and finish.
     */
    object Completed : EditBudgetEffect()
}
