package ru.quasano.money.identification.esia.success.impl

import state.EsiaSuccessEffect
import state.Signal
import state.IdentificationEsiaSuccessAction
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Reducer for the success screen: the first parameter is the current state, the second the
 * incoming action, despite the type names.
 */
internal class IdentificationEsiaSuccessBusinessLogic(
    private val showEffect: suspend (EsiaSuccessEffect) -> Unit,
    private val source: suspend () -> IdentificationEsiaSuccessAction
) : (Signal, IdentificationEsiaSuccessAction) -> Out<Signal, IdentificationEsiaSuccessAction> {

    override fun invoke(state: Signal, action: IdentificationEsiaSuccessAction): Out<Signal, IdentificationEsiaSuccessAction> {
        return when (state) {
            is Signal.Ready -> handleContent(state, action)
        }
    }

    private fun handleContent(
        state: Signal.Ready,
        action: IdentificationEsiaSuccessAction
    ): Out<Signal, IdentificationEsiaSuccessAction> {
        // Loading is the only action handled; it emits Cancel once and then waits for the next
        // action from source.
        return when (action) {
            is IdentificationEsiaSuccessAction.Loading -> Out(state) {
                output {
                    showEffect(EsiaSuccessEffect.Cancel)
                }
                input(source)
            }
        }
    }
}
