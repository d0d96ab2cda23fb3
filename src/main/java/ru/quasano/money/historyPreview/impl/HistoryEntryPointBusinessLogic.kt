/*
 * Reduces the history entry point: from the current ContentState and an incoming
 * HistoryEntryPointAction it returns an Out holding the next state plus blocks to run. The input
 * blocks return a further HistoryEntryPointAction, and the output blocks fire a
 * HistoryEntryPointEffect through showEffect. invoke picks a handler by the state's subtype, and
 * each handler then switches on the action. Any action a handler does not match goes to Out.skip
 * with the unchanged state and source. Refresh and RetryLoading call interactor.fetchOperations
 * with the action's own itemsCount.
 */
package ru.quasano.money.historyPreview.impl

import app.history.ContentState
import app.history.HistoryEntryPointEffect
import app.history.HistoryEntryPointAction
import wallet.history.OperationsSource
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

internal class HistoryEntryPointBusinessLogic(
    val showState: suspend (ContentState) -> HistoryEntryPointAction,
    val showEffect: suspend (HistoryEntryPointEffect) -> Unit,
    val source: suspend () -> HistoryEntryPointAction,
    val interactor: OperationsSource
) : Function2<ContentState, HistoryEntryPointAction, Out<ContentState, HistoryEntryPointAction>> {

    /**
     * The when has no else branch, so adding a ContentState subtype will not compile until it is
     * mapped to a handler here.
     */
    override fun invoke(state: ContentState, action: HistoryEntryPointAction): Out<ContentState, HistoryEntryPointAction> {
        return when (state) {
            is ContentState.Empty -> handleLoading(state, action)
            is ContentState.Content2 -> handleContent(state, action)
            is ContentState.Loading -> handleError(state, action)
        }
    }

    private fun handleContent(
        state: ContentState.Content2,
        action: HistoryEntryPointAction
    ): Out<ContentState, HistoryEntryPointAction> = when (action) {
        is HistoryEntryPointAction.Refresh -> {
            // The state is kept as is, and source and a fetch for action.itemsCount are both
            // queued as inputs.
            Out(state) {
                input(source)
                input { interactor.fetchOperations(action.itemsCount) }
            }
        }

        is HistoryEntryPointAction.SuccessLoad -> {
            // Only data is replaced. Inside the block, this.state is the receiver's state rather
            // than the handler parameter, so showState receives the copy holding the new data.
            Out(state.copy(data = action.data)) {
                input { showState(this.state) }
            }
        }

        is HistoryEntryPointAction.OpenDetails -> {
            Out(state) {
                output { showEffect(HistoryEntryPointEffect.Details(action.historyId)) }
                input(source)
            }
        }

        is HistoryEntryPointAction.Empty -> {
            Out(state) {
                output { showEffect(HistoryEntryPointEffect.Idle) }
                input(source)
            }
        }

        is HistoryEntryPointAction.Initial -> {
            // Here input(source) is declared before the Closed effect, whereas OpenDetails and
            // Empty declare their effect first.
            Out(state) {
                input(source)
                output { showEffect(HistoryEntryPointEffect.Closed) }
            }
        }

        else -> Out.skip(state, source)
    }

    private fun handleError(
        state: ContentState.Loading,
        action: HistoryEntryPointAction
    ): Out<ContentState, HistoryEntryPointAction> = when (action) {
        is HistoryEntryPointAction.RetryLoading -> {
            // Retrying resets to Empty, renders that state, and refetches using the retry action's
            // itemsCount.
            Out(ContentState.Empty) {
                input { showState(this.state) }
                input { interactor.fetchOperations(action.itemsCount) }
            }
        }

        is HistoryEntryPointAction.Empty -> {
            Out(state) {
                output { showEffect(HistoryEntryPointEffect.Idle) }
                input(source)
            }
        }

        is HistoryEntryPointAction.Refresh -> {
            // Refresh also resets to Empty, but it declares the fetch before the render.
            Out(ContentState.Empty) {
                input { interactor.fetchOperations(action.itemsCount) }
                input { showState(this.state) }
            }
        }

        else -> Out.skip(state, source)
    }

    private fun handleLoading(
        state: ContentState.Empty,
        action: HistoryEntryPointAction
    ): Out<ContentState, HistoryEntryPointAction> = when (action) {
        is HistoryEntryPointAction.SuccessLoad -> {
            // A successful load from Empty wraps action.data in a new Content2, which is then
            // rendered.
            Out(ContentState.Content2(action.data)) {
                input { showState(this.state) }
            }
        }

        is HistoryEntryPointAction.Initial -> {
            // Initial switches Empty to Loading and renders it, without queuing source.
            Out(ContentState.Loading) {
                input { showState(this.state) }
            }
        }

        is HistoryEntryPointAction.Empty -> {
            Out(state) {
                output { showEffect(HistoryEntryPointEffect.Idle) }
                input(source)
            }
        }

        is HistoryEntryPointAction.Refresh -> {
            Out(state) {
                input(source)
                input { interactor.fetchOperations(action.itemsCount) }
            }
        }

        else -> Out.skip(state, source)
    }

}
