/*
 * Reducer for the ESIA success screen that maps the current state and an incoming action to an Out
 * holding the next state and the side work to run. On Loading in Ready it keeps the state, emits a
 * Cancel effect through showEffect, and then takes the next action from source.
 */
package ru.quasano.money.identification.esia.success.impl

import state.EsiaSuccessEffect
import state.IdentificationEsiaSuccessState
import state.IdentificationEsiaSuccessAction
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

internal class IdentificationEsiaSuccessBusinessLogic(
    private val showEffect: suspend (EsiaSuccessEffect) -> Unit,
    private val source: suspend () -> IdentificationEsiaSuccessAction
) : (IdentificationEsiaSuccessState, IdentificationEsiaSuccessAction) -> Out<IdentificationEsiaSuccessState, IdentificationEsiaSuccessAction> {

    /**
     * Ready is the sole branch of this exhaustive when, so every call is routed to handleContent.
     */
    override fun invoke(state: IdentificationEsiaSuccessState, action: IdentificationEsiaSuccessAction): Out<IdentificationEsiaSuccessState, IdentificationEsiaSuccessAction> {
        return when (state) {
            is IdentificationEsiaSuccessState.Ready -> handleContent(state, action)
        }
    }

    private fun handleContent(
        state: IdentificationEsiaSuccessState.Ready,
        action: IdentificationEsiaSuccessAction
    ): Out<IdentificationEsiaSuccessState, IdentificationEsiaSuccessAction> {
        // Loading is the only action matched here, and the Ready state passes through unchanged.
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
