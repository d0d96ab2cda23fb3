package ru.quasano.money.identification.esia.success.impl

import state.EsiaSuccessEffect
import state.Signal
import state.UiState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Reducer for the success screen: the first parameter is the current state, the second the
 * incoming action, despite the type names.
 */
internal class IdentificationEsiaSuccessBusinessLogic(
    private val showEffect: suspend (EsiaSuccessEffect) -> Unit,
    private val source: suspend () -> UiState
) : (Signal, UiState) -> Out<Signal, UiState> {

    override fun invoke(state: Signal, action: UiState): Out<Signal, UiState> {
        return when (state) {
            is Signal.Ready -> handleContent(state, action)
        }
    }

    private fun handleContent(
        state: Signal.Ready,
        action: UiState
    ): Out<Signal, UiState> {
        // Loading is the only action handled; it emits Cancel once and then waits for the next
        // action from source.
        return when (action) {
            is UiState.Loading -> Out(state) {
                output {
                    showEffect(EsiaSuccessEffect.Cancel)
                }
                input(source)
            }
        }
    }
}
