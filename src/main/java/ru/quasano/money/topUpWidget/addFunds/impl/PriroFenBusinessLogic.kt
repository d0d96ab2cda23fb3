package ru.quasano.money.topUpWidget.addFunds.impl

import ru.evtatia.sdk.march.Reduction
import ru.evtatia.sdk.march.actionSource
import ru.evtatia.sdk.march.sideEffect
import ui.state.ContentState
import ui.state.ErrorState
import ui.state.LoadingState

internal class PriroFenBusinessLogic(
    private val showState: suspend (LoadingState) -> ContentState,
    val showEffect: suspend (ErrorState) -> Unit,
    val source: suspend () -> ContentState,
) : (LoadingState, ContentState) -> Reduction<LoadingState, ContentState> {
    /**
     * With no else branch, this when compiles only while Shown covers every LoadingState subtype.
     */
    override fun invoke(
        state: LoadingState,
        action: ContentState
    ): Reduction<LoadingState, ContentState> = when (state) {
        is LoadingState.Shown -> handleContent(
            state = state,
            action = action,
        )
    }

    private fun handleContent(
        state: LoadingState.Shown,
        action: ContentState
    ): Reduction<LoadingState, ContentState> = when (action) {
        is ContentState.Empty -> Reduction(state) {
            // On Empty the state is kept, source runs as the next action and ErrorState.Hidden is
            // sent as an effect.
            actionSource(source)
            sideEffect {
                showEffect(ErrorState.Hidden)
            }
        }
    }
}
