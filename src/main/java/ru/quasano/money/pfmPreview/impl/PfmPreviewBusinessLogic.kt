package ru.quasano.money.pfmPreview.impl

import mapper.transformPfm
import pfm.GetPfmCommand
import ru.quasano.money.pfmPreview.PfmPreview
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.i_2

class PfmPreviewBusinessLogic {

    fun invoke(state: PfmPreview.State, action: PfmPreview.Action): Triple<PfmPreview.State, Command<*, PfmPreview.Action>?, PfmPreview.Effect?> {
        return when(state) {
            is PfmPreview.State.Loading -> processLoadingState(state, action)
            is PfmPreview.State.Content2 -> processStateContentAction(state, action)
            is PfmPreview.State.PfmError -> processStatePfmErrorAction(state, action)
        }
    }

    /**
     * Refresh keeps the current content visible while a new GetPfmCommand runs; a later result
     * replaces it or switches to the error state.
     */
    private fun processStateContentAction(state: PfmPreview.State.Content2, action: PfmPreview.Action): Triple<PfmPreview.State, Command<*, PfmPreview.Action>?, PfmPreview.Effect?> {
        return when(action) {
            is PfmPreview.Action.Refresh -> i_2.c(state, GetPfmCommand(::transformPfm))
            is PfmPreview.Action.SuccessLoading -> i_2.a(PfmPreview.State.Content2(action.data))
            is PfmPreview.Action.FailedLoading -> i_2.a(PfmPreview.State.PfmError)
            else -> i_2.a(state)
        }
    }

    /**
     * While loading, only a load result moves the state on; Refresh is ignored here, so no second
     * load starts.
     */
    private fun processLoadingState(
        state: PfmPreview.State.Loading,
        action: PfmPreview.Action
    ): Triple<PfmPreview.State, Command<*, PfmPreview.Action>?, PfmPreview.Effect?> {
        return when (action) {
            is PfmPreview.Action.SuccessLoading -> i_2.a(PfmPreview.State.Content2(action.data))
            is PfmPreview.Action.FailedLoading -> i_2.a(PfmPreview.State.PfmError)
            else -> i_2.a(state)
        }
    }


    /**
     * The when has no else branch, so a new Action subtype must be handled here explicitly.
     */
    private fun processStatePfmErrorAction(
        state: PfmPreview.State.PfmError,
        action: PfmPreview.Action
    ): Triple<PfmPreview.State, Command<*, PfmPreview.Action>?, PfmPreview.Effect?> {
        return when (action) {
            is PfmPreview.Action.Refresh -> i_2.c(state, GetPfmCommand(::transformPfm))
            is PfmPreview.Action.SuccessLoading -> i_2.a(PfmPreview.State.Content2(action.data))
            is PfmPreview.Action.FailedLoading -> i_2.a(PfmPreview.State.PfmError)
        }
    }

}
