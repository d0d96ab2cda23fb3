/*
 * Turns each history action into the next screen state through two states, Loading and Content.
 * Loading becomes Content, with the same accountId, only on SuccessLoadData or
 * SuccessLoadDataFromCache; any other action goes to Out.skip with the state unchanged. In
 * Content, Idle and Loading keep the state and schedule source plus a provider request. Success
 * actions put new data into a copied state and pass it to showState. FailedLoadData and cache
 * results also hand ShowError to showEffect.
 */
package ru.quasano.money.history.impl

import operation.history2.ContentState
import operation.history2.ErrorState
import operation.history2.HistoryAction
import operationhistory.OperationHistoryProvider
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Reducer: maps the current ContentState and an incoming HistoryAction to the next state plus the
 * work to run after it.
 */
internal class HistoryBusinessLogic(
    val showState: suspend (ContentState) -> HistoryAction,
    val showEffect: suspend (ErrorState) -> Unit,
    val source: suspend () -> HistoryAction,
    val interactor: OperationHistoryProvider
) : (ContentState, HistoryAction) -> Out<ContentState, HistoryAction> {

    override fun invoke(
        state: ContentState,
        action: HistoryAction
    ): Out<ContentState, HistoryAction> {
        // The when has no else, so a new ContentState subtype will not compile until it gets its
        // own branch here.
        return when (state) {
            is ContentState.Loading -> handleLoading(state, action)
            is ContentState.Content -> handleContent(state, action)
        }
    }

    private fun handleLoading(
        state: ContentState.Loading,
        action: HistoryAction
    ): Out<ContentState, HistoryAction> {
        return when (action) {
            is HistoryAction.SuccessLoadData -> Out(
                ContentState.Content(
                    state.accountId,
                    action.data,
                    action.nextRecord
                )
            ) {
                // this.state is the new state held by the builder
                input { showState(this.state) }
            }

            is HistoryAction.SuccessLoadDataFromCache -> Out(
                ContentState.Content(
                    state.accountId,
                    action.dataFromCache
                )
            ) {
                // Cache data is shown, and the failure carried with it is still reported.
                input { showState(this.state) }
                output {
                    showEffect(ErrorState.ShowError(action.failure))
                }
            }

            else -> Out.skip(state, source)
        }
    }

    private fun handleContent(
        state: ContentState.Content,
        action: HistoryAction
    ): Out<ContentState, HistoryAction> {
        // All five actions are matched without an else, so a new HistoryAction must be handled
        // here too.
        return when (action) {
            is HistoryAction.Idle -> Out(state) {
                input(source)
                // Only accountId is passed, so unlike the Loading branch this request does not
                // depend on the data already held.
                input {
                    interactor.getOperationHistory(state.accountId)
                }
            }

            is HistoryAction.Loading -> Out(state) {
                // Loading asks for the next page, passing the current data and nextRecord so the
                // provider can continue after the last loaded record.
                input(source)
                input {
                    interactor.loadMore(
                        state.accountId,
                        state.data,
                        state.nextRecord
                    )
                }
            }

            is HistoryAction.SuccessLoadData -> {
                // The data and nextRecord come from the action, while accountId is kept from the
                // current state.
                val contentState = state.copy(data = action.data, nextRecord = action.nextRecord)
                Out(
                    contentState
                ) {
                    input { showState(this.state) }
                }
            }

            is HistoryAction.FailedLoadData -> {
                // The data and nextRecord stay as they were, so a later Loading passes the same
                // nextRecord to loadMore again.
                Out(
                    state
                ) {
                    input(source)
                    output {
                        showEffect(ErrorState.ShowError(action.failure))
                    }
                }
            }

            is HistoryAction.SuccessLoadDataFromCache -> {
                // Only data is replaced, and nextRecord keeps its earlier value, so the next
                // loadMore continues from that value.
                val contentState = state.copy(data = action.dataFromCache)
                Out(
                    contentState
                ) {
                    input { showState(this.state) }
                    output {
                        showEffect(ErrorState.ShowError(action.failure))
                    }
                }
            }
        }
    }
}
