/*
 * Reduces the edit-budget screen's delete flow: invoke picks a handler by EditBudgetState, and
 * each handler maps an EditBudgetAction to a Triple of next state, a nullable b_2 and a nullable
 * effect. DeleteBudget in Content moves to Loading with a DeleteBudgetCommand carrying the current
 * budget, period and transformDeleteBudgetResponse. A Failed or Deleted outcome then returns
 * Loading to Content with the same content.
 */
package ru.quasano.money.pfm.periodBudgets.editBudget.impl

import app.budget.command.DeleteBudgetCommand
import editbudget.EditBudgetAction
import editbudget.EditBudgetEffect
import editbudget.EditBudgetLogic
import editbudgetresponse.transformDeleteBudgetResponse
import kotlin.Triple
import ru.quasano.money.pfm.periodBudgets.editBudget.EditBudgetState
import ru.evtatia.sdk.march.a
import ru.evtatia.sdk.march.b
import ru.evtatia.sdk.march.b_2
import ru.evtatia.sdk.march.c

class EditBudgetBusinessLogic : EditBudgetLogic {

    private fun handleLoadedState(
        state: EditBudgetState.Content,
        action: EditBudgetAction
    ): Triple<EditBudgetState, b_2<*, EditBudgetAction>?, EditBudgetEffect?> {
        // There is no else branch, so every new EditBudgetAction subtype needs a branch here;
        // Failed and Deleted in Content keep the state and only add their effect.
        return when (action) {
            is EditBudgetAction.DeleteBudget -> c(
                EditBudgetState.Loading(state.content),
                DeleteBudgetCommand(
                    budget = state.content.budget,
                    period = state.content.period,
                    transform = ::transformDeleteBudgetResponse
                )
            )

            is EditBudgetAction.Failed -> b(
                state,
                EditBudgetEffect.ErrorNotification(
                    action.failure
                )
            )

            is EditBudgetAction.Deleted -> b(
                state,
                EditBudgetEffect.Completed
            )
        }
    }

    private fun handleProcessingState(
        state: EditBudgetState.Loading,
        action: EditBudgetAction
    ): Triple<EditBudgetState, b_2<*, EditBudgetAction>?, EditBudgetEffect?> {
        // Deleted restores the same content, still holding the deleted budget, and signals
        // Completed; a repeated DeleteBudget while Loading takes the else branch.
        return when (action) {
            is EditBudgetAction.Failed -> b(
                EditBudgetState.Content(state.content),
                EditBudgetEffect.ErrorNotification(
                    action.failure
                )
            )

            is EditBudgetAction.Deleted -> b(
                EditBudgetState.Content(state.content),
                EditBudgetEffect.Completed
            )

            else -> a(state)
        }
    }

    override fun invoke(
        state: EditBudgetState,
        action: EditBudgetAction
    ): Triple<EditBudgetState, b_2<*, EditBudgetAction>?, EditBudgetEffect?> {
        return when (state) {
            is EditBudgetState.Content -> handleLoadedState(state, action)
            is EditBudgetState.Loading -> handleProcessingState(state, action)
        }
    }
}
