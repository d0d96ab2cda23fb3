/*
 * Reduces the budget value editor: invoke picks a handler by EditBudgetValueState, and each
 * handler maps an action to a Triple of next state, a nullable b_2 and a nullable effect. Only a
 * SubmitAmount in Content leaves Content, moving to Loading with an UpdateBudgetCommand.
 * EditBudgetValueCommandExecutor runs that command through repository.updateBudget and maps the
 * result with transformEditBudgetResponse into the action that the Loading handler then receives.
 */
package ru.quasano.money.pfm.periodBudgets.editBudget.editValue.impl

import app.budget.command.UpdateBudgetCommand
import budgetEdit.EditBudgetContent
import editvalue.EditBudgetValueBusinessLogic as BusinessLogic
import editvalueresponse.transformEditBudgetResponse
import ru.quasano.money.core.model.Amount
import ru.quasano.money.pfm.periodBudgets.editBudget.editValue.EditBudgetValueAction
import ru.quasano.money.pfm.periodBudgets.editBudget.editValue.EditBudgetValueEffect
import ru.quasano.money.pfm.periodBudgets.editBudget.editValue.EditBudgetValueState
import ru.quasano.money.pfm.periodBudgets.myBudgets.domain.MyBudgetItem
import ru.evtatia.sdk.march.a
import ru.evtatia.sdk.march.b
import ru.evtatia.sdk.march.b_2
import ru.evtatia.sdk.march.c
import kotlin.Triple

class EditBudgetValueBusinessLogic : BusinessLogic {

    private fun handleContentState(
        state: EditBudgetValueState.Content, action: EditBudgetValueAction
    ): Triple<EditBudgetValueState, b_2<*, EditBudgetValueAction>?, EditBudgetValueEffect?> {
        return when (action) {
            is EditBudgetValueAction.SubmitAmount -> {
                // The new budget keeps the category id, name and currency code of the edited one
                // and takes only the amount from the action. For example, submitting 500 for a
                // budget whose currency code is EUR builds Amount(500, EUR); the period is kept as
                // well.
                c(
                    EditBudgetValueState.Loading(state.content),
                    UpdateBudgetCommand(
                        budget = MyBudgetItem(
                            categoryId = state.content.budget.categoryId,
                            categoryName = state.content.budget.categoryName,
                            budgetSpending = Amount(
                                action.amount,
                                state.content.budget.budgetSpending.currencyCode
                            )
                        ),
                        period = state.content.period,
                        transform = ::transformEditBudgetResponse
                    )
                )
            }
            else -> a(state)
        }
    }

    private fun handleLoadingState(
        state: EditBudgetValueState.Loading, action: EditBudgetValueAction
    ): Triple<EditBudgetValueState, b_2<*, EditBudgetValueAction>?, EditBudgetValueEffect?> {
        // Both outcomes return to Content, so editing is possible again; only BudgetUpdated swaps
        // in the budget from the action while keeping the old period. A SubmitAmount arriving
        // meanwhile takes the else branch.
        return when (action) {
            is EditBudgetValueAction.Failed -> b(
                EditBudgetValueState.Content(state.content),
                EditBudgetValueEffect.ErrorNotification(
                    action.failure
                )
            )

            is EditBudgetValueAction.BudgetUpdated -> b(
                EditBudgetValueState.Content(
                    EditBudgetContent(
                        budget = action.budget,
                        period = state.content.period
                    )
                ),
                EditBudgetValueEffect.Completed
            )

            else -> a(state)
        }
    }

    override fun invoke(
        state: EditBudgetValueState,
        action: EditBudgetValueAction
    ): Triple<EditBudgetValueState, b_2<*, EditBudgetValueAction>?, EditBudgetValueEffect?> {
        // Empty has no content to build a budget from, so every action there goes to a with the
        // same Empty state.
        return when (state) {
            is EditBudgetValueState.Content -> handleContentState(state, action)
            is EditBudgetValueState.Loading -> handleLoadingState(state, action)
            is EditBudgetValueState.Empty -> a(state)
        }
    }
}
