/*
 * Reduces the shops promo screen: invoke picks a handler by the subtype of the current
 * ShopPromoResult, and each handler builds an f_2 from the next state and calls to the injected
 * showState, showEffect, source and interactor. Empty accepts a load success or error and moves to
 * Content or Error. Error goes back to Empty on Idle and calls interactor.loadShops. Content stays
 * Content. An unmatched action keeps the state and passes it with source to f_2.b.
 */
package ru.quasano.money.shopslego.mainScreenShops.impl

import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i
import shop.promo.ShopPromoMessage
import shop.promo.ShopPromoResult
import shop.promo.ShopPromoAction
import shopslist.ShopsLegoInteractor

/**
 * Reducer of the shops screen: maps the current state and an incoming action
 * to the next state together with the actions and effects to run.
 */
internal class ShopsLegoBusinessLogic(
    private val showState: suspend (ShopPromoResult) -> ShopPromoAction,
    private val showEffect: suspend (ShopPromoMessage) -> Unit,
    private val source: suspend () -> ShopPromoAction,
    private val interactor: ShopsLegoInteractor
) : (ShopPromoResult, ShopPromoAction) -> f_2<ShopPromoResult, ShopPromoAction> {

    override fun invoke(
        state: ShopPromoResult,
        action: ShopPromoAction
    ): f_2<ShopPromoResult, ShopPromoAction> {
        // The when has no else branch, so adding a ShopPromoResult subtype will not compile until
        // a branch is added here.
        return when (state) {
            is ShopPromoResult.Content -> handleContent(state, action)
            is ShopPromoResult.Error -> handleError(state, action)
            is ShopPromoResult.Empty -> handleLoading(state, action)
        }
    }

    private fun handleLoading(
        state: ShopPromoResult.Empty,
        payload: ShopPromoAction
    ): f_2<ShopPromoResult, ShopPromoAction> {
        // Only the two load results leave Empty: LoadContentSuccess wraps payload.shopPromos in
        // Content, and LoadContentError wraps payload.failure in Error.
        return when (payload) {
            is ShopPromoAction.LoadContentSuccess -> f_2.a(
                ShopPromoResult.Content(payload.shopPromos)
            ) {
                f { showState(c()) }
            }

            is ShopPromoAction.LoadContentError -> f_2.a(
                ShopPromoResult.Error(payload.failure)
            ) {
                f { showState(c()) }
            }

            else -> f_2.b(state, source)
        }
    }

    private fun handleError(
        state: ShopPromoResult.Error,
        payload: ShopPromoAction
    ): f_2<ShopPromoResult, ShopPromoAction> {
        // Idle is the only way out of Error; it resets to Empty, the one state in which
        // handleLoading accepts load results.
        return when (payload) {
            is ShopPromoAction.Idle -> {
                f_2.a(ShopPromoResult.Empty) {
                    f { showState(c()) }
                    f { interactor.loadShops() }
                }
            }
            else -> f_2.b(state, source)
        }
    }

    private fun handleContent(
        state: ShopPromoResult.Content,
        payload: ShopPromoAction
    ): f_2<ShopPromoResult, ShopPromoAction> {
        // Each branch keeps the Content subtype, so a load error shown here never switches the
        // screen to Error.
        return when (payload) {
            is ShopPromoAction.Idle -> {
                f_2.a(state) {
                    f(source)
                    f { interactor.loadShops() }
                }
            }
            is ShopPromoAction.LoadContentSuccess -> {
                // copy replaces only shopPromos and keeps the state's other fields.
                f_2.a(state.copy(shopPromos = payload.shopPromos)) {
                    f { showState(c()) }
                }
            }
            is ShopPromoAction.LoadContentError -> {
                f_2.a(state) {
                    f(source)
                    // The failure is reported through showEffect as a FailMessage, and the content
                    // already shown stays in place.
                    i { showEffect(ShopPromoMessage.FailMessage(payload.failure)) }
                }
            }
            is ShopPromoAction.ParseItemContentFail -> {
                f_2.a(state) {
                    f(source)
                    f {
                        // The interactor receives the current list and the id from the failed
                        // item; the state itself is unchanged.
                        interactor.createShopPromoAction(
                            state.shopPromos,
                            payload.shopPromoId
                        )
                    }
                }
            }
            else -> f_2.b(state, source)
        }
    }
}
