/*
 * Reduces the unaccepted-transfers screen: each call takes the current LoadingState and an action
 * and returns an Out holding the next state plus the work to run. While Loading, only successful
 * loads move to Content and anything else keeps listening to source. In Content, load results
 * replace the list, while Empty and Unknown re-listen to source and start a first-page or
 * next-page fetch through interactor. Cache loads and Initial also emit the Closed effect.
 */
package ru.quasano.money.unacceptedTransfers.impl

import operation.history.OperationHistoryDataSource
import operations.state.LoadingState
import operations.state.UnacceptedTransfersAction
import operations.state.UnacceptedTransfersEffect
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

internal class UnacceptedTransfersBusinessLogic(
    val showState: suspend (LoadingState) -> UnacceptedTransfersAction,
    val showEffect: suspend (UnacceptedTransfersEffect) -> Unit,
    val source: suspend () -> UnacceptedTransfersAction,
    val interactor: OperationHistoryDataSource
) : (LoadingState, UnacceptedTransfersAction) -> Out<LoadingState, UnacceptedTransfersAction> {

    override fun invoke(
        state: LoadingState,
        action: UnacceptedTransfersAction
    ): Out<LoadingState, UnacceptedTransfersAction> {
        // The when has no else, so LoadingState must have exactly these two subtypes.
        return when (state) {
            is LoadingState.Loading -> handleLoading(state, action)
            is LoadingState.Content -> handleContent(state, action)
        }
    }

    private fun handleLoading(
        state: LoadingState.Loading,
        action: UnacceptedTransfersAction
    ): Out<LoadingState, UnacceptedTransfersAction> {
        return when (action) {
            is UnacceptedTransfersAction.SuccessLoadData -> {
                return Out(
                    LoadingState.Content(
                        accountId = state.accountId,
                        data = action.data,
                        nextRecord = action.nextRecord
                    )
                ) {
                    // Inside the Out block, this.state is the new Content just built, not the
                    // Loading parameter.
                    input { showState(this.state) }
                }
            }
            is UnacceptedTransfersAction.SuccessLoadDataFromCache -> {
                // Only two arguments are passed, so nextRecord falls back to its default in
                // Content.
                return Out(LoadingState.Content(state.accountId, action.dataFromCache)) {
                    input { showState(this.state) }
                    output { showEffect(UnacceptedTransfersEffect.Closed) }
                }
            }
            // Other actions are ignored until data arrives; keep listening to the source
            else -> Out.skip(state, source)
        }
    }

    private fun handleContent(
        state: LoadingState.Content,
        action: UnacceptedTransfersAction
    ): Out<LoadingState, UnacceptedTransfersAction> {
        // The when has no else, so these five cases must cover every UnacceptedTransfersAction.
        return when (action) {
            is UnacceptedTransfersAction.SuccessLoadData -> {
                // copy keeps accountId and replaces both the list and the paging cursor.
                Out(state.copy(data = action.data, nextRecord = action.nextRecord)) {
                    input { showState(this.state) }
                }
            }
            is UnacceptedTransfersAction.SuccessLoadDataFromCache -> {
                // Unlike the network case, nextRecord keeps its earlier value here.
                Out(state.copy(data = action.dataFromCache)) {
                    input { showState(this.state) }
                    output { showEffect(UnacceptedTransfersEffect.Closed) }
                }
            }
            is UnacceptedTransfersAction.Empty -> {
                Out(state) {
                    input(source)
                    // Fetches the history from the start for the same account.
                    input { interactor.getUnacceptedTransfersHistory(state.accountId) }
                }
            }
            is UnacceptedTransfersAction.Unknown -> {
                Out(state) {
                    input(source)
                    // Passes the current data and nextRecord so the fetch continues after the
                    // records already shown.
                    input { interactor.loadNextPage(state.accountId, state.data, state.nextRecord) }
                }
            }
            is UnacceptedTransfersAction.Initial -> {
                Out(state) {
                    input(source)
                    // Initial leaves the state as it is and only emits Closed.
                    output { showEffect(UnacceptedTransfersEffect.Closed) }
                }
            }
        }
    }
}
