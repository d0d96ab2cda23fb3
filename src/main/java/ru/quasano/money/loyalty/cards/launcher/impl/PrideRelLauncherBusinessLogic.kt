/*
 * Turns the current PrideRelState and an incoming PrideRelResult into the next state plus
 * follow-up work. invoke routes Empty to handleProgress and CardsLoaded to handleContent. Both
 * handlers treat Retry by calling loadPrideRel on the interactor and then source. They treat
 * SuccessGetPrideRel by storing the delivered data in a CardsLoaded state and calling showState.
 */
package ru.quasano.money.loyalty.cards.launcher.impl

import loyalty.cards.PrideRelSource
import priderel.PrideRelState
import priderel.PrideRelResult
import priderel.PrideRelEffect
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

internal class PrideRelLauncherBusinessLogic(
    private val showState: suspend (PrideRelState) -> PrideRelResult,
    private val showEffect: suspend (PrideRelEffect) -> Unit,
    private val source: suspend () -> PrideRelResult,
    private val interactor: PrideRelSource
) : (PrideRelState, PrideRelResult) -> f_2<PrideRelState, PrideRelResult> {
    /**
     * The when has no else branch, so every new PrideRelState subtype needs a branch here.
     */
    override fun invoke(
        state: PrideRelState,
        action: PrideRelResult
    ): f_2<PrideRelState, PrideRelResult> = when (state) {
        is PrideRelState.Empty -> handleProgress(state, action)
        is PrideRelState.CardsLoaded -> handleContent(state, action)
    }

    private fun handleContent(
        state: PrideRelState.CardsLoaded,
        action: PrideRelResult
    ): f_2<PrideRelState, PrideRelResult> = when (action) {
        is PrideRelResult.Retry -> f_2.a(state) {
            // Retry reloads without clearing the current cards, so the list stays visible until
            // SuccessGetPrideRel replaces it.
            f(interactor::loadPrideRel)
            f(source)
        }

        is PrideRelResult.SuccessGetPrideRel -> f_2.a(state.copy(data = action.data)) {
            f { showState(c()) }
        }

        is PrideRelResult.Loading -> {
            f_2.a(state) {
                // Loading keeps the state unchanged and only emits Dismiss before source runs;
                // Initial does the same with Cancel.
                i({ showEffect(PrideRelEffect.Dismiss)})
                f(source)
            }
        }

        is PrideRelResult.Initial -> {
            f_2.a(state) {
                i({ showEffect(PrideRelEffect.Cancel) })
                f(source)
            }
        }

        is PrideRelResult.OpenCardDetails -> {
            f_2.a(state) {
                i({  showEffect(PrideRelEffect.OpenCardDetails(action.cardId)) })
                f(source)
            }
        }

    }

    /**
     * Any other result in Empty, such as Loading or OpenCardDetails, falls to the else branch,
     * which keeps Empty and shows no effect.
     */
    private fun handleProgress(
        state: PrideRelState.Empty,
        action: PrideRelResult
    ): f_2<PrideRelState, PrideRelResult> = when (action) {
        is PrideRelResult.Retry -> {
            f_2.a(state) {
                f(interactor::loadPrideRel)
                f(source)
            }
        }
        is PrideRelResult.SuccessGetPrideRel -> f_2.a(
            PrideRelState.CardsLoaded(data = action.data)
        ) {
            f { showState(c()) }
        }
        else -> f_2.b(state, source)
    }
}
