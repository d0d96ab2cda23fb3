/*
 * Function of a LoadingState and a ContentState action that returns an Out. For a shown state
 * receiving an Empty action, it keeps the state, passes source to input and, in output, sends
 * ErrorState.Hidden to showEffect.
 */
package ru.quasano.money.topUpWidget.addFunds.impl

import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import ui.state.ContentState
import ui.state.ErrorState
import ui.state.LoadingState

internal class PriroFenBusinessLogic(
    private val showState: suspend (LoadingState) -> ContentState,
    val showEffect: suspend (ErrorState) -> Unit,
    val source: suspend () -> ContentState,
) : (LoadingState, ContentState) -> Out<LoadingState, ContentState> {
    override fun invoke(
        state: LoadingState,
        action: ContentState
    ): Out<LoadingState, ContentState> = when (state) {
        is LoadingState.Shown -> handleContent(
            state = state,
            action = action,
        )
    }

    private fun handleContent(
        state: LoadingState.Shown,
        action: ContentState
    ): Out<LoadingState, ContentState> = when (action) {
        is ContentState.Empty -> Out(state) {
            input(source)
            output {
                showEffect(ErrorState.Hidden)
            }
        }
    }
}
