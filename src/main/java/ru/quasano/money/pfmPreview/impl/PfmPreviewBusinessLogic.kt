/*
 * Reduces the PFM preview screen. Each LoadResult that arrives in a given ScreenState yields a
 * triple of next state, optional command and optional marker, which the handlers build through
 * i_2. The outer when picks a handler by state, and each handler then switches on the action.
 * Success always leads to Content with the loaded data, and failure always leads to PfmError.
 */
package ru.quasano.money.pfmPreview.impl

import app.loadstate.LoadResult
import app.loadstate.LoadResultMarker
import app.loadstate.ScreenState
import app.response.toResult
import pfm.GetPfmCommand
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.i_2

class PfmPreviewBusinessLogic {

    fun invoke(state: ScreenState, action: LoadResult): Triple<ScreenState, Command<*, LoadResult>?, LoadResultMarker?> {
        return when(state) {
            is ScreenState.Loading -> processLoadingState(state, action)
            is ScreenState.Content -> processStateContentAction(state, action)
            is ScreenState.PfmError -> processStatePfmErrorAction(state, action)
        }
    }

    /**
     * On Refresh the current content stays as the state and is paired with a new GetPfmCommand
     * built from toResult. A later SuccessLoading replaces the data, and FailedLoading switches to
     * PfmError.
     */
    private fun processStateContentAction(state: ScreenState.Content, action: LoadResult): Triple<ScreenState, Command<*, LoadResult>?, LoadResultMarker?> {
        return when(action) {
            is LoadResult.Refresh -> i_2.c(state, GetPfmCommand(::toResult))
            is LoadResult.SuccessLoading -> i_2.a(ScreenState.Content(action.data))
            is LoadResult.FailedLoading -> i_2.a(ScreenState.PfmError)
            else -> i_2.a(state)
        }
    }

    /**
     * While loading, a Refresh falls into the else branch and keeps the Loading state, so a
     * refresh here issues no new GetPfmCommand.
     */
    private fun processLoadingState(
        state: ScreenState.Loading,
        action: LoadResult
    ): Triple<ScreenState, Command<*, LoadResult>?, LoadResultMarker?> {
        return when (action) {
            is LoadResult.SuccessLoading -> i_2.a(ScreenState.Content(action.data))
            is LoadResult.FailedLoading -> i_2.a(ScreenState.PfmError)
            else -> i_2.a(state)
        }
    }


    private fun processStatePfmErrorAction(
        state: ScreenState.PfmError,
        action: LoadResult
    ): Triple<ScreenState, Command<*, LoadResult>?, LoadResultMarker?> {
        // This when has no else branch, so as an expression it must cover every LoadResult
        // subtype. From the error state, Refresh pairs PfmError with a new GetPfmCommand.
        return when (action) {
            is LoadResult.Refresh -> i_2.c(state, GetPfmCommand(::toResult))
            is LoadResult.SuccessLoading -> i_2.a(ScreenState.Content(action.data))
            is LoadResult.FailedLoading -> i_2.a(ScreenState.PfmError)
        }
    }

}
