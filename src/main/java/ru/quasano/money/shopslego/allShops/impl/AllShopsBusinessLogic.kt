/*
 * Works as a state machine for a paged shop preview list: each call takes the current
 * ShopPreviewResult and an incoming ShopsPreviewAction and returns an f_2 value that carries the
 * next state. invoke picks a handler by state (Content, Error or Loading), and each handler picks
 * a branch by action. The branches copy the list and the after cursor from success actions and
 * pass showState, showEffect, source and the interactor into the blocks given to f_2.a. Actions a
 * handler does not match keep the current state through f_2.b with source.
 */
package ru.quasano.money.shopslego.allShops.impl

import app.shops.preview.ShopPreviewResult
import app.shops.preview.ShopsPreviewAction
import app.shops.preview.ShopsPreviewMessage
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i
import shopsList.AllShopsInteractor

/**
 * Implementing the function type lets an instance be passed wherever a (state, action) -> f_2
 * reducer is expected.
 */
class AllShopsBusinessLogic(
    val showState: suspend (ShopPreviewResult) -> ShopsPreviewAction,
    val showEffect: suspend (ShopsPreviewMessage) -> Unit,
    val source: suspend () -> ShopsPreviewAction,
    val interactor: AllShopsInteractor
): (ShopPreviewResult, ShopsPreviewAction) -> f_2<ShopPreviewResult, ShopsPreviewAction> {


    /**
     * Both success branches use copy, so any other fields of Content keep their values, while the
     * list and the cursor are replaced as a pair.
     */
    private fun handleContent(
        state: ShopPreviewResult.Content,
        action: ShopsPreviewAction
    ): f_2<ShopPreviewResult, ShopsPreviewAction> =
        when (action) {
            is ShopsPreviewAction.LoadContentSuccess -> f_2.a(
                state.copy(
                    shopPreviewList = action.shopPreviewList,
                    after = action.after
                )
            ) {
                f { showState(c()) }
            }
            is ShopsPreviewAction.LoadNextPage -> f_2.a(state) {
                f(source)
                f {
                    interactor.loadShopPreviewList()
                }
            }
            is ShopsPreviewAction.LoadContentError -> f_2.a(state) {
                f(source)
                i { showEffect(ShopsPreviewMessage.FailMessage(action.failure)) }
            }
            is ShopsPreviewAction.Loading -> f_2.a(state) {
                f(source)
                f {
                    // Requests the next page using the after cursor and list stored in Content2.
                    // Both success branches must therefore update shopPreviewList and after together, or
                    // the next request uses a stale cursor.
                    interactor.loadNextPageShopPreviewList(state.after, state.shopPreviewList)
                }
            }
            is ShopsPreviewAction.LoadNextPageShopsPreviewSuccess -> f_2.a(
                state.copy(
                    shopPreviewList = action.items,
                    after = action.after
                )
            ) {
                f { showState(c()) }
            }
            // Any other action keeps the current state and waits for the next one from the source
            else -> f_2.b(state, source)
        }


    /**
     * LoadNextPage is the only way out of Error: it moves to Loading and starts a list load that
     * takes no cursor. Any other action leaves the Error in place.
     */
    private fun handleError(
        state: ShopPreviewResult.Error,
        action: ShopsPreviewAction
    ): f_2<ShopPreviewResult, ShopsPreviewAction> =
        when (action) {
            is ShopsPreviewAction.LoadNextPage -> f_2.a(ShopPreviewResult.Loading) {
                f { showState(c()) }
                f { interactor.loadShopPreviewList() }
            }
            else -> f_2.b(state, source)
        }

    /**
     * A success builds a new Content from the action's list and cursor, and an error becomes Error
     * holding the failure. Other actions, LoadNextPage included, leave Loading unchanged.
     */
    private fun handleLoading(
        state: ShopPreviewResult.Loading,
        action: ShopsPreviewAction
    ): f_2<ShopPreviewResult, ShopsPreviewAction> =
        when (action) {
            is ShopsPreviewAction.LoadContentSuccess -> f_2.a(
                ShopPreviewResult.Content(
                    shopPreviewList = action.shopPreviewList,
                    after = action.after
                )
            ) {
                f {
                    showState(c())
                }
            }
            is ShopsPreviewAction.LoadContentError -> f_2.a(
                ShopPreviewResult.Error(action.failure)
            ) {
                f { showState(c()) }
            }
            else -> f_2.b(state, source)
        }

    override fun invoke(state: ShopPreviewResult, action: ShopsPreviewAction): f_2<ShopPreviewResult, ShopsPreviewAction> {
        // The when has no else branch, so it compiles only while these three cases cover every
        // ShopPreviewResult. A new subtype needs its own handler here.
        return when (state) {
            is ShopPreviewResult.Content -> handleContent(state, action)
            is ShopPreviewResult.Error -> handleError(state, action)
            is ShopPreviewResult.Loading -> handleLoading(state, action)
        }
    }
}
