package ru.quasano.money.pfm.periodBudgets.createBudget.selectCategory.impl

import category.ZenbeNorAction
import category.ZenbeNorEffect
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.i_2
import command.GetCategoriesCommand
import state.BudgetCategoriesState
import transform.transformGetCategoriesResponse

internal class ZenbeNorBusinessLogic {
    operator fun invoke(
        state: BudgetCategoriesState,
        action: ZenbeNorAction
    ): Triple<BudgetCategoriesState, Command<*, ZenbeNorAction>?, ZenbeNorEffect?> {
        // The when over state has no else branch, so a new state subtype must be handled here
        // before this compiles.
        return when (state) {
            is BudgetCategoriesState.Failed -> processStateErrorAction(state, action)
            is BudgetCategoriesState.Loaded -> processStateContentAction(state, action)
            is BudgetCategoriesState.Loading -> processStateLoadingAction(state, action)
        }
    }

    /**
     * In Loading, each loaded action replaces the state. A Failed action keeps Loading
     * and issues a new GetCategoriesCommand, so a failure retries the request.
     */
    private fun processStateLoadingAction(
        state: BudgetCategoriesState.Loading,
        action: ZenbeNorAction
    ): Triple<BudgetCategoriesState, Command<*, ZenbeNorAction>?, ZenbeNorEffect?> = when (action) {
        is ZenbeNorAction.ContentLoaded -> i_2.a(
            BudgetCategoriesState.Failed(
                cause = action.value
            )
        )
        is ZenbeNorAction.Content2 -> i_2.a(
            BudgetCategoriesState.Loaded(
                result = action.value
            )
        )
        is ZenbeNorAction.Failed -> i_2.c(
            state,
            GetCategoriesCommand(::transformGetCategoriesResponse)
        )
    }

    /**
     * In the Failed state, only the Failed action does anything: it goes back to Loading and
     * refetches. Every other action leaves the state unchanged and issues no command.
     */
    private fun processStateErrorAction(
        state: BudgetCategoriesState.Failed,
        action: ZenbeNorAction
    ): Triple<BudgetCategoriesState, Command<*, ZenbeNorAction>?, ZenbeNorEffect?> = if (action is ZenbeNorAction.Failed) {
        i_2.c(
            BudgetCategoriesState.Loading,
            GetCategoriesCommand(::transformGetCategoriesResponse)
        )
    } else {
        i_2.a(state)
    }

    /**
     * This mirrors the Loading branch, but Failed keeps the current Loaded state with
     * its result while the categories are requested again.
     */
    private fun processStateContentAction(
        state: BudgetCategoriesState.Loaded,
        action: ZenbeNorAction
    ): Triple<BudgetCategoriesState, Command<*, ZenbeNorAction>?, ZenbeNorEffect?> = when (action) {
        is ZenbeNorAction.ContentLoaded -> i_2.a(
            BudgetCategoriesState.Failed(
                cause = action.value
            )
        )
        is ZenbeNorAction.Content2 -> i_2.a(
            BudgetCategoriesState.Loaded(
                result = action.value
            )
        )
        is ZenbeNorAction.Failed -> i_2.c(
            state,
            GetCategoriesCommand(::transformGetCategoriesResponse)
        )
    }
}
