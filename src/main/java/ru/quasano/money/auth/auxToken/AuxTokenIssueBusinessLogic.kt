package ru.quasano.money.auth.auxToken

import app.auth3.AuxTokenRemoteSource
import ru.quasano.money.auth.auxToken.AuxTokenIssueState.Cancel
import ru.quasano.money.auth.auxToken.AuxTokenIssueState.PrepareTransferError
import ru.quasano.money.auth.auxToken.AuxTokenIssueState.Start
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.i

/**
 * Reducer over AuxTokenIssueState values. Every handler answers an action it does not expect
 * with f.b(state, source), so the current state is kept as is.
 */
internal class AuxTokenIssueBusinessLogic(
    private val showState: suspend (AuxTokenIssueState) -> PrepareTransferResult,
    private val showEffect: suspend (TransferDataState) -> Unit,
    private val source: suspend () -> PrepareTransferResult,
    private val auxTokenIssueInteractor: AuxTokenRemoteSource
) : (AuxTokenIssueState, PrepareTransferResult) -> f<AuxTokenIssueState, PrepareTransferResult> {

    /**
     * The when is exhaustive over the three states, so adding an AuxTokenIssueState subtype fails
     * compilation until it gets a handler here.
     */
    override operator fun invoke(
        state: AuxTokenIssueState,
        action: PrepareTransferResult
    ) = when (state) {
        is Start -> handleWaitingForAuxToken(state, action)
        is Cancel -> handlePrepareTransferDataSuccess(state, action)
        is PrepareTransferError -> handlePrepareTransferDataError(state, action)
    }

    private fun handleWaitingForAuxToken(
        state: Start,
        action: PrepareTransferResult
    ): f<AuxTokenIssueState, PrepareTransferResult> {
        return when (action) {
            is PrepareTransferResult.PrepareTransferData -> {
                // Prepared data moves Start to Cancel, and the aux token from that same action is
                // passed to fetchAuxToken.
                f.a(Cancel) {
                    f { showState(c()) }
                    f {
                        auxTokenIssueInteractor.fetchAuxToken(action.auxToken)
                    }
                }
            }
            else -> f.b(state, source)
        }
    }

    private fun handlePrepareTransferDataSuccess(
        state: Cancel,
        action: PrepareTransferResult
    ): f<AuxTokenIssueState, PrepareTransferResult> {
        return when (action) {
            is PrepareTransferResult.PrepareTransferSuccess -> {
                f.a(state) {
                    i { showEffect(TransferDataState.TransferDataReady(action.cryptogram)) }
                }
            }
            is PrepareTransferResult.PrepareTransferFailure -> {
                // The failure is carried in PrepareTransferError, so the error state keeps it for
                // showState.
                f.a(PrepareTransferError(action.failure)) {
                    f { showState(c()) }
                }
            }
            else -> f.b(state, source)
        }
    }

    private fun handlePrepareTransferDataError(
        state: PrepareTransferError,
        action: PrepareTransferResult
    ): f<AuxTokenIssueState, PrepareTransferResult> {
        return when (action) {
            is PrepareTransferResult.PrepareTransferData -> {
                // New data after an error goes back to Cancel. As on the Start path,
                // showState and fetchAuxToken run in separate blocks.
                f.a(Cancel) {
                    f { showState(c()) }
                    f {
                        auxTokenIssueInteractor.fetchAuxToken(action.auxToken)
                    }
                }
            }
            else -> f.b(state, source)
        }
    }
}
