package ru.quasano.money.pfm.periodBudgets.createBudget.selectCategory.impl

import category.ZenbeNorAction
import category.ZenbeNorEffect
import category.ZenbeNorState
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.i_2
import command.GetCategoriesCommand
import transform.transformGetCategoriesResponse

internal class ZenbeNorBusinessLogic {
    operator fun invoke(
        state: ZenbeNorState,
        action: ZenbeNorAction
    ): Triple<ZenbeNorState, Command<*, ZenbeNorAction>?, ZenbeNorEffect?> {
        // The when over state has no else branch, so a new state subtype must be handled here
        // before this compiles.
        return when (state) {
            is ZenbeNorState.ConfirmationProgressState -> processStateErrorAction(state, action)
            is ZenbeNorState.ConfirmationState -> processStateContentAction(state, action)
            is ZenbeNorState.RequestState -> processStateLoadingAction(state, action)
        }
    }

    /**
     * In RequestState, each loaded action replaces the state. A Failed action keeps RequestState
     * and issues a new GetCategoriesCommand, so a failure retries the request.
     */
    private fun processStateLoadingAction(
        state: ZenbeNorState.RequestState,
        action: ZenbeNorAction
    ) = when (action) {
        is ZenbeNorAction.ContentLoaded -> i_2.a(
            ZenbeNorState.ConfirmationProgressState(
                action.value
            )
        )
        is ZenbeNorAction.Content2 -> i_2.a(
            ZenbeNorState.ConfirmationState(
                action.value
            )
        )
        is ZenbeNorAction.Failed -> i_2.c(
            state,
            GetCategoriesCommand(::transformGetCategoriesResponse)
        )
    }

    /**
     * In ConfirmationProgressState, only Failed does anything: it goes back to RequestState and
     * refetches. Every other action leaves the state unchanged and issues no command.
     */
    private fun processStateErrorAction(
        state: ZenbeNorState.ConfirmationProgressState,
        action: ZenbeNorAction
    ) = if (action is ZenbeNorAction.Failed) {
        i_2.c(
            ZenbeNorState.RequestState,
            GetCategoriesCommand(::transformGetCategoriesResponse)
        )
    } else {
        i_2.a(state)
    }

    /**
     * This mirrors the RequestState branch, but Failed keeps the current ConfirmationState with
     * its value while the categories are requested again.
     */
    private fun processStateContentAction(
        state: ZenbeNorState.ConfirmationState,
        action: ZenbeNorAction
    ) = when (action) {
        is ZenbeNorAction.ContentLoaded -> i_2.a(
            ZenbeNorState.ConfirmationProgressState(
                action.value
            )
        )
        is ZenbeNorAction.Content2 -> i_2.a(
            ZenbeNorState.ConfirmationState(
                action.value
            )
        )
        is ZenbeNorAction.Failed -> i_2.c(
            state,
            GetCategoriesCommand(::transformGetCategoriesResponse)
        )
    }
}
