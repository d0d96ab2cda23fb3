package ru.quasano.money.shopslego.mainScreenShops.impl

import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i
import shop.promo.ShopPromoMessage
import shop.promo.ShopPromoResult
import shop.promo.ShopPromoState
import shopslist.ShopsListBusinessLogic

/**
 * Reducer of the shops screen: maps the current state and an incoming action
 * to the next state together with the actions and effects to run.
 */
internal class ShopsLegoBusinessLogic(
    private val showState: suspend (ShopPromoState) -> ShopPromoResult,
    private val showEffect: suspend (ShopPromoMessage) -> Unit,
    private val source: suspend () -> ShopPromoResult,
    private val interactor: ShopsListBusinessLogic
) : (ShopPromoState, ShopPromoResult) -> f_2<ShopPromoState, ShopPromoResult> {

    override fun invoke(
        state: ShopPromoState,
        action: ShopPromoResult
    ): f_2<ShopPromoState, ShopPromoResult> {
        // Dispatch is by the current state first, so the same action can lead to different
        // transitions depending on which screen state is active.
        return when (state) {
            is ShopPromoState.Content -> handleContent(state, action)
            is ShopPromoState.Error -> handleError(state, action)
            is ShopPromoState.Loading -> handleLoading(state, action)
        }
    }

    private fun handleLoading(
        state: ShopPromoState.Loading,
        payload: ShopPromoResult
    ): f_2<ShopPromoState, ShopPromoResult> {
        // While loading, only a success or error result moves the screen on; any other action
        // leaves the state Loading unchanged.
        return when (payload) {
            is ShopPromoResult.LoadContentSuccess -> f_2.a(
                ShopPromoState.Content(payload.shopPromos)
            ) {
                f { showState(c()) }
            }

            is ShopPromoResult.LoadContentError -> f_2.a(
                ShopPromoState.Error(payload.failure)
            ) {
                f { showState(c()) }
            }

            else -> f_2.b(state, source)
        }
    }

    private fun handleError(
        state: ShopPromoState.Error,
        payload: ShopPromoResult
    ): f_2<ShopPromoState, ShopPromoResult> {
        // An error state is left only on Idle; every other action keeps the failure on screen.
        return when (payload) {
            is ShopPromoResult.Idle -> {
                // Switching to Loading before the shops reload starts means a later success or
                // error result is handled by handleLoading.
                f_2.a(ShopPromoState.Loading) {
                    f { showState(c()) }
                    f { interactor.loadShops() }
                }
            }
            else -> f_2.b(state, source)
        }
    }

    private fun handleContent(
        state: ShopPromoState.Content,
        payload: ShopPromoResult
    ): f_2<ShopPromoState, ShopPromoResult> {
        return when (payload) {
            is ShopPromoResult.Idle -> {
                // A refresh from Content keeps the current promos in place and reloads in the
                // background, rather than going back to Loading.
                f_2.a(state) {
                    f(source)
                    f { interactor.loadShops() }
                }
            }
            is ShopPromoResult.LoadContentSuccess -> {
                // Only the promo list is replaced, so any other fields of Content carry over.
                f_2.a(state.copy(shopPromos = payload.shopPromos)) {
                    f { showState(c()) }
                }
            }
            is ShopPromoResult.LoadContentError -> {
                // A failed reload keeps the promos already shown and reports the failure through
                // showEffect instead of switching to Error.
                f_2.a(state) {
                    f(source)
                    i { showEffect(ShopPromoMessage.FailMessage(payload.failure)) }
                }
            }
            is ShopPromoResult.ParseItemContentFail -> {
                // The current promo list is passed together with the id so the interactor can act
                // on the item that failed to parse.
                f_2.a(state) {
                    f(source)
                    f {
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
