/*
 * Reduces actions on the create-budget screen to the next state, a middle value typed with b_2,
 * and an optional outcome. The choice depends on whether the screen shows editable Content or is
 * waiting in Loading. Edits and submission in Content move to Loading, which carries the unchanged
 * content, and build a command that holds the edited copy plus a response transformer. Loading
 * then waits for a check result or a failure before returning to Content. Any action that does not
 * fit the current state leaves the state unchanged.
 */
package ru.quasano.money.pfm.periodBudgets.createBudget.impl

import app.budget.command.UpdateBudgetCommand
import app.budget.command.CheckBudgetCommand
import pfm.budget.create.CreateBudgetAction
import pfm.budget.create.CreateBudgetOutcome
import pfm.budget.create.CreateBudgetReducer
import budgetTransform.transformCheckBudgetResponse
import budgetTransform.transformCreateBudgetResponse
import ru.quasano.money.core.model.Amount
import ru.quasano.money.pfm.periodBudgets.createBudget.CreateBudgetState
import ru.quasano.money.pfm.periodBudgets.editBudget.domain.ErrorType
import ru.evtatia.sdk.march.b_2
import ru.evtatia.sdk.march.i_2

internal class CreateBudgetBusinessLogic : CreateBudgetReducer {

    /**
     * Handles actions while the form is editable. Loading keeps the old content, so a failed check
     * can restore the form to how it was before the edit.
     */
    private fun processStateContentAction(
        state: CreateBudgetState.Content,
        action: CreateBudgetAction
    ): Triple<CreateBudgetState, b_2<*, CreateBudgetAction>?, CreateBudgetOutcome?> {
        return when (action) {
            // Submit is the only action that sends an UpdateBudgetCommand, and its response goes
            // through transformCreateBudgetResponse; every edit action below sends
            // CheckBudgetCommand instead.
            CreateBudgetAction.Submit -> i_2.c(
                CreateBudgetState.Loading(state.content),
                UpdateBudgetCommand(
                    state.content.budget,
                    state.content.period,
                    ::transformCreateBudgetResponse
                )
            )
            // Confirm and Dismiss both leave the state as it is and differ only in the outcome
            // sent, Dismissed versus Cancelled.
            CreateBudgetAction.Confirm -> i_2.b(
                state,
                CreateBudgetOutcome.Dismissed
            )
            // Back reports the current period so that a period can be chosen again, and the state
            // stays as it is.
            CreateBudgetAction.Back -> i_2.b(
                state,
                CreateBudgetOutcome.SelectPeriod(state.content.period)
            )
            is CreateBudgetAction.ChangeCategory -> i_2.c(
                CreateBudgetState.Loading(state.content),
                CheckBudgetCommand(
                    state.content.copy(
                        budget = state.content.budget.copy(
                            categoryId = action.categoryId,
                            categoryName = action.categoryName
                        )
                    ),
                    ::transformCheckBudgetResponse
                )
            )
            is CreateBudgetAction.ChangePeriod -> i_2.c(
                CreateBudgetState.Loading(state.content),
                CheckBudgetCommand(
                    state.content.copy(period = action.period),
                    ::transformCheckBudgetResponse
                )
            )
            is CreateBudgetAction.ChangeValue -> i_2.c(
                CreateBudgetState.Loading(state.content),
                CheckBudgetCommand(
                    state.content.copy(
                        budget = state.content.budget.copy(
                            budgetSpending = Amount(
                                value = action.value,
                                currencyCode = state.content.budget.budgetSpending.currencyCode
                            )
                        )
                    ),
                    ::transformCheckBudgetResponse
                )
            )
            CreateBudgetAction.Dismiss -> i_2.b(
                state,
                CreateBudgetOutcome.Cancelled
            )
            else -> i_2.a(state)
        }
    }

    /**
     * Handles actions while a check or submit is pending. Edits and Submit fall through to else,
     * so this reducer starts no second request until a result returns the screen to Content.
     */
    private fun processOtherStateAction(
        state: CreateBudgetState.Loading,
        action: CreateBudgetAction
    ): Triple<CreateBudgetState, b_2<*, CreateBudgetAction>?, CreateBudgetOutcome?> {
        return when (action) {
            is CreateBudgetAction.HandleCheckBudget -> i_2.a(
                CreateBudgetState.Content(action.content)
            )
            is CreateBudgetAction.HandleCheckBudgetFailure -> i_2.b(
                CreateBudgetState.Content(
                    state.content.copy(
                        errorType = ErrorType.FAILURE
                    )
                ),
                CreateBudgetOutcome.ErrorNotification(action.failure)
            )
            CreateBudgetAction.Retry -> i_2.b(
                CreateBudgetState.Content(state.content),
                CreateBudgetOutcome.CreateSuccess(state.content.period)
            )
            is CreateBudgetAction.HandleCreateFailure -> i_2.b(
                CreateBudgetState.Content(state.content),
                CreateBudgetOutcome.ErrorNotification(action.failure)
            )
            else -> i_2.a(state)
        }
    }

    /**
     * The when has no else branch, so it relies on Content and Loading covering every
     * CreateBudgetState.
     */
    override fun invoke(
        state: CreateBudgetState,
        action: CreateBudgetAction
    ): Triple<CreateBudgetState, b_2<*, CreateBudgetAction>?, CreateBudgetOutcome?> {
        return when (state) {
            is CreateBudgetState.Content -> processStateContentAction(state, action)
            is CreateBudgetState.Loading -> processOtherStateAction(state, action)
        }
    }
}
