/*
 * Acts as the reducer for the rate-me store, mapping the current state and an incoming action to
 * an Out that keeps the state unchanged and adds side effects. LanbeBexLater sends the
 * LanbeBexOpenStore effect and then passes source to input, while LanbeBexRate sends only
 * LanbeBexDismiss.
 */
package ru.quasano.money.rateme.store.impl

import lanbebex.inject.RateMeState
import ru.quasano.money.rateme.store.LanbeBexAction
import ru.quasano.money.rateme.store.LanbeBexEffect
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

class LanbeBexBusinessLogic(
    private val showState: suspend (state: RateMeState) -> LanbeBexAction,
    val showEffect: suspend (effect: LanbeBexEffect) -> Unit,
    val source: suspend () -> LanbeBexAction
) : (RateMeState, LanbeBexAction) -> Out<RateMeState, LanbeBexAction> {

    /**
     * The when has no else branch, so it is exhaustive over RateMeState, and adding a new state
     * subtype stops this from compiling until a branch is written for it.
     */
    override fun invoke(
        state: RateMeState,
        action: LanbeBexAction,
    ): Out<RateMeState, LanbeBexAction> = when (state) {
        is RateMeState.ContentLoaded -> handleContent(state, action)
    }

    private fun handleContent(
        state: RateMeState.ContentLoaded,
        action: LanbeBexAction,
    ): Out<RateMeState, LanbeBexAction> = when (action) {
        // The state passes through unchanged, the output block sends OpenStore through showEffect,
        // and input(source) gives the suspend source to Out as a place for a further action.
        LanbeBexAction.LanbeBexLater -> Out(state) {
            output {
                showEffect(LanbeBexEffect.LanbeBexOpenStore)
            }
            input(source)
        }

        // The state is unchanged here too, and no input is registered, so the only result is the
        // Dismiss effect.
        LanbeBexAction.LanbeBexRate -> Out(state) {
            output {
                showEffect(LanbeBexEffect.LanbeBexDismiss)
            }
        }
    }
}
