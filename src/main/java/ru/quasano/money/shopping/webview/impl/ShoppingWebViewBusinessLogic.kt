package ru.quasano.money.shopping.webview.impl

import app.article.state.ArticleState
import app.article.state.ShopAction
import app.article.state.ShopEffect
import shopping.loader.ShopWebApi
import offer.model.ShowCardOfferViewData
import ru.evtatia.sdk.march.Out

class ShoppingWebViewBusinessLogic(
    val interactor: ShopWebApi,
    val showEffect: suspend (ShopEffect) -> Unit,
    val showState: suspend (ArticleState) -> ShopAction,
) {

    fun handleOfferAction(state: ArticleState.Content, action: ShopAction): Out<ArticleState, ShopAction> =
        when (action) {
            is ShopAction.Retry -> Out(ArticleState.Reloading) {
                input { showState(this.state) }
            }
            is ShopAction.Refresh -> Out(state) {
                input { interactor.loadShopHome() }
            }
            is ShopAction.LinkClicked -> Out(state) {
                // Throws IllegalArgumentException when the shop has no link, so the effect is only
                // emitted for shops that carry one.
                output { showEffect(ShopEffect.OpenLink(requireNotNull(state.shop.link))) }
            }
            is ShopAction.OfferClicked -> Out(state) {
                // Assumes the content's offer is a ShowCardOfferViewData; any other offer type
                // makes the cast throw ClassCastException.
                output { showEffect(ShopEffect.ShowOfferDetails((state.offer as ShowCardOfferViewData).details)) }
            }
            is ShopAction.CloseClicked -> Out(state) {
                // The close effect runs first, then showState renders the unchanged state.
                output { showEffect(ShopEffect.Close) }
                input { showState(this.state) }
            }
            is ShopAction.ShopReloaded -> Out(state) {
                input { interactor.loadShopHome() }
            }
            else -> Out(state) {}
        }

    fun handleProgressState(state: ArticleState.Progress, action: ShopAction): Out<ArticleState, ShopAction> =
        when (action) {
            is ShopAction.ShopSelected -> Out(state) {
                input { showState(this.state) }
                // the second argument keeps its default value
                input { interactor.loadShopById(action.shop.id) }
            }
            is ShopAction.OpenArticle -> Out(state) {
                input { interactor.loadArticle(action.shopId, action.articleId) }
            }
            else -> Out(state) {}
        }
}
