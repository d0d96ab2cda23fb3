/*
 * Reduces a state and an action to an f_2 result. The only pairing handled, Dismiss with Proceed,
 * goes to handleProceed. handleProceed keeps the state and, inside a block given to f_2.c.a, sends
 * one UrlStep through showEffect before passing source to f.
 */
package ru.quasano.money.vallelor.fullscreen.impl

import offers.navigation.DismissStep
import offers.navigation.ShopLinkStep
import offers.navigation.UrlStep
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

class ValleLorFullScreenBusinessLogic(
    private val showState: suspend (DismissStep) -> ShopLinkStep,
    val showEffect: suspend (UrlStep) -> Unit,
    val source: suspend () -> ShopLinkStep
) : (DismissStep, ShopLinkStep) -> f_2<DismissStep, ShopLinkStep>{
    override fun invoke(
        state: DismissStep,
        action: ShopLinkStep
    ): f_2<DismissStep, ShopLinkStep> {
        return when (state) {
            is DismissStep.Dismiss -> when (action) {
                is ShopLinkStep.Proceed -> handleProceed(state, action)
            }
        }
    }

    private fun handleProceed(state: DismissStep.Dismiss, action: ShopLinkStep.Proceed): f_2<DismissStep, ShopLinkStep> {
        return f_2.c.a(state) {
            // A non-empty acceptShopUrl becomes ShowUrl, while an empty or null one falls back to
            // Idle, so each branch hands exactly one showEffect call to i.
            action.acceptShopUrl?.let {
                if (it.isNotEmpty()) {
                    i { showEffect.invoke(UrlStep.ShowUrl(it)) }
                } else {
                    i { showEffect.invoke(UrlStep.Idle) }
                }
            } ?: run {
                i { showEffect.invoke(UrlStep.Idle) }
            }
            f(source)
        }

    }
}
