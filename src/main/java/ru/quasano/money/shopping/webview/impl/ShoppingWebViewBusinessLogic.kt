package ru.quasano.money.shopping.webview.impl

import shopping.loader.ShopWebApi
import offer.model.IssueCardOfferViewData
import offer.model.OfferTextViewDataModel
import offer.model.MiteRoOfferViewData
import offer.model.ShowCardOfferViewData
import ru.quasano.money.shopping.webview.domain.OfferState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import app.article.state.ArticleState
import app.article.state.ShopAction
import app.article.state.ShopEffect

// Inside an Out builder, `this.state` is the next state; a plain `state` is the handler's current state.
internal class ShoppingWebViewBusinessLogic(
    val showState: suspend (ArticleState) -> ShopAction,
    val showEffect: suspend (ShopEffect) -> Unit,
    val source: suspend () -> ShopAction,
    val interactor: ShopWebApi,
) : (ArticleState, ShopAction) -> Out<out ArticleState, out ShopAction> {

    /**
     * Routes by the current state first. The same action can mean different things per state; for
     * example, RefreshShop refetches in EmptyShop but reopens the article URL in Error.
     */
    override fun invoke(state: ArticleState, action: ShopAction): Out<ArticleState, ShopAction> {
        return when (state) {
            is ArticleState.Idle -> handleProgressState(state, action)
            is ArticleState.EmptyShop -> handleEmptyShopState(state, action)
            is ArticleState.LoadShop -> handleLoadShopState(state, action)
            is ArticleState.Content -> handleContentState(state, action)
            is ArticleState.Error -> handleErrorState(state, action)
        }
    }

    private fun handleProgressState(state: ArticleState.Idle, action: ShopAction): Out<ArticleState, ShopAction> {
        return when (action) {
            is ShopAction.OpenShop -> Out(
                ArticleState.LoadShop(action.articleUrl, action.shop, isBookmarkVisible = false, pageTitle = null)
            ) {
                input { showState(this.state) }
                input { interactor.registerVisit(action.shop) }
            }
            is ShopAction.GetShopById -> Out(state) {
                input { interactor.getShopById(action.shopId) }
                input(source)
            }
            is ShopAction.FailGetShopById -> Out(
                ArticleState.EmptyShop(action.failure, action.articleUrl, action.shopId)
            ) {
                input { showState(this.state) }
            }
            is ShopAction.FetchFailed -> {
                Out(state) {
                    output { showEffect(ShopEffect.ShowError) }
                    input(source)
                }
            }
            else -> Out.skip(state, source)
        }
    }

    private fun handleEmptyShopState(
        state: ArticleState.EmptyShop,
        action: ShopAction
    ): Out<ArticleState, ShopAction> {
        return when (action) {
            is ShopAction.RefreshShop -> Out(ArticleState.Idle) {
                input { interactor.getShopById(state.shopId) }
                input { showState(this.state) }
            }
            is ShopAction.FetchFailed -> {
                Out(state) {
                    output { showEffect(ShopEffect.ShowError) }
                    input(source)
                }
            }
            else -> Out.skip(state, source)
        }
    }

    private fun handleLoadShopState(state: ArticleState.LoadShop, action: ShopAction): Out<ArticleState, ShopAction> {
        return when (action) {
            is ShopAction.ShopVisitRegistered -> {
                Out(state) {
                    input { interactor.loadOffer(state.shop) }
                    input(source)
                }
            }
            is ShopAction.ShopVisitRegisterFailed -> Out(
                ArticleState.EmptyShop(action.failure, state.articleUrl, state.shop.id)
            ) {
                input { showState(this.state) }
            }
            is ShopAction.AcceptOfferComplete -> Out(
                ArticleState.LoadShop(
                    action.articleUrl,
                    action.shop,
                    isBookmarkVisible = state.isBookmarkVisible,
                    pageTitle = state.pageTitle
                )
            ) {
                output { showEffect(ShopEffect.OpenUrl(action.articleUrl)) }
                input(source)
            }
            is ShopAction.AcceptOfferFailure -> Out(
                ArticleState.LoadShop(
                    action.articleUrl,
                    action.shop,
                    isBookmarkVisible = state.isBookmarkVisible,
                    pageTitle = state.pageTitle
                )
            ) {
                output { showEffect(ShopEffect.OpenUrl(action.articleUrl)) }
                input(source)
            }
            is ShopAction.UpdateBookmarkVisibility -> Out(
                state.copy(
                    articleUrl = action.pageUrl,
                    isBookmarkVisible = action.isVisible,
                    pageTitle = action.pageTitle
                )
            ) {
                input { showState(this.state) }
            }
            is ShopAction.RetryLoad -> {
                // Switches to Content2 before the offer reload starts, so whatever loadOffer
                // yields is handled by the Content2 handler.
                Out(
                    ArticleState.Content(
                        state.articleUrl,
                        state.shop,
                        state.offer,
                        state.isBookmarkVisible,
                        state.pageTitle
                    )
                ) {
                    input { showState(this.state) }
                    input { interactor.loadOffer(state.shop) }
                }
            }
            is ShopAction.FailedLoad -> {
                // The Error state keeps url, shop, offer, bookmark flag and title so RetryLoad can
                // rebuild Content2 from it without losing data. The offer load is still started
                // from here.
                Out(
                    ArticleState.Error(
                        action.failure,
                        state.articleUrl,
                        state.shop,
                        state.offer,
                        state.isBookmarkVisible,
                        state.pageTitle
                    )
                ) {
                    input { showState(this.state) }
                    input { interactor.loadOffer(state.shop) }
                }
            }
            is ShopAction.PageMatchesMask -> {
                // The cookie request uses the new page URL from the action, while the shop comes
                // from the current state. The state URL and title are updated at the same time.
                Out(state.copy(articleUrl = action.pageUrl, pageTitle = action.pageTitle)) {
                    input { interactor.loadCookie(action.pageUrl, state.shop) }
                    input { showState(this.state) }
                }
            }
            is ShopAction.FetchFailed -> {
                Out(state) {
                    output { showEffect(ShopEffect.ShowError) }
                    input(source)
                }
            }
            else -> Out.skip(state, source)
        }
    }

    private fun handleContentState(state: ArticleState.Content, action: ShopAction): Out<ArticleState, ShopAction> {
        return when (action) {
            is ShopAction.FailedLoad -> {
                Out(
                    ArticleState.Error(
                        action.failure,
                        state.articleUrl,
                        state.shop,
                        state.offer,
                        state.isBookmarkVisible,
                        state.pageTitle
                    )
                ) {
                    input { showState(this.state) }
                }
            }
            is ShopAction.PageMatchesMask -> {
                // Same as in LoadShop: the state takes the new URL and title, and cookies are
                // loaded for that URL.
                Out(state.copy(articleUrl = action.pageUrl, pageTitle = action.pageTitle)) {
                    input { interactor.loadCookie(action.pageUrl, state.shop) }
                    input { showState(this.state) }
                }
            }
            is ShopAction.AddToBookmarkError -> {
                Out(state) {
                    input(source)
                    input { interactor.loadOffer(state.shop) }
                }
            }
            is ShopAction.ReloadPage -> {
                Out(state) {
                    input(source)
                    output { showEffect(ShopEffect.ReloadPage) }
                }
            }
            is ShopAction.UpdateBookmarkVisibility -> {
                Out(
                    state.copy(
                        articleUrl = action.pageUrl,
                        isBookmarkVisible = action.isVisible,
                        pageTitle = action.pageTitle
                    )
                ) {
                    input { showState(this.state) }
                }
            }
            is ShopAction.OpenOffer -> {
                Out(state) {
                    input(source)
                    output { showEffect(ShopEffect.OpenOffer(action.offer)) }
                }
            }
            is ShopAction.FetchFailed -> {
                Out(state) {
                    output { showEffect(ShopEffect.ShowError) }
                    input(source)
                }
            }
            is ShopAction.UpdateOffer -> {
                // The new offer is both stored in the state and sent as a ShowOffer effect.
                Out(state.copy(offer = action.offer)) {
                    output { showEffect(ShopEffect.ShowOffer(action.offer)) }
                    input { showState(this.state) }
                }
            }
            is ShopAction.OfferDeclined -> {
                // Offer visibility is tracked in the state through withState. HIDDEN, SHOWN and
                // MINIMIZED map to declined, expanded and reset.
                Out(state.copy(offer = state.offer.withState(OfferState.HIDDEN))) {
                    input { showState(this.state) }
                }
            }
            is ShopAction.OfferExpanded -> {
                Out(state.copy(offer = state.offer.withState(OfferState.SHOWN))) {
                    input { showState(this.state) }
                }
            }
            is ShopAction.OfferReset -> {
                Out(state.copy(offer = state.offer.withState(OfferState.MINIMIZED))) {
                    input { showState(this.state) }
                }
            }
            is ShopAction.OfferAccepted -> {
                handleOfferAction(state)
            }
            is ShopAction.OfferCompleted -> {
                // A null result means the offer flow was left without an outcome. The offer goes
                // back to SHOWN rather than being completed, so the user can act on it again.
                if (action.result != null) {
                    Out(state) {
                        input { interactor.completeOffer(action) }
                        input(source)
                    }
                } else {
                    Out(state.copy(offer = state.offer.withState(OfferState.SHOWN))) {
                        input { showState(this.state) }
                    }
                }
            }
            is ShopAction.ShowBookmark -> {
                Out(state) {
                    output { showEffect(ShopEffect.ShowBookmark) }
                    input(source)
                }
            }
            is ShopAction.HideBookmark -> {
                Out(state) {
                    output { showEffect(ShopEffect.HideBookmark) }
                    input(source)
                }
            }
            else -> Out.skip(state, source)
        }
    }

    private fun handleErrorState(state: ArticleState.Error, action: ShopAction): Out<ArticleState, ShopAction> {
        return when (action) {
            is ShopAction.RefreshShop -> {
                Out(state) {
                    output { showEffect(ShopEffect.OpenUrl(state.articleUrl)) }
                    input(source)
                }
            }
            is ShopAction.RetryLoad -> {
                // Rebuilds Content2 from the fields carried in Error and reloads the offer for the
                // same shop.
                Out(
                    ArticleState.Content(
                        state.articleUrl,
                        state.shop,
                        state.offer,
                        state.isBookmarkVisible,
                        state.pageTitle
                    )
                ) {
                    input { showState(this.state) }
                    input { interactor.loadOffer(state.shop) }
                }
            }
            is ShopAction.FailedLoad -> {
                // Stays in Error and only replaces the failure. The page data carried in the state
                // is kept.
                Out(state.copy(failure = action.failure)) {
                    input { showState(this.state) }
                }
            }
            is ShopAction.UpdateBookmarkVisibility -> {
                Out(
                    state.copy(
                        articleUrl = action.pageUrl,
                        isBookmarkVisible = action.isVisible,
                        pageTitle = action.pageTitle
                    )
                ) {
                    input { showState(this.state) }
                }
            }
            is ShopAction.FetchFailed -> {
                Out(state) {
                    output { showEffect(ShopEffect.ShowError) }
                    input(source)
                }
            }
            is ShopAction.UpdateOffer -> {
                Out(state.copy(offer = action.offer)) {
                    output { showEffect(ShopEffect.ShowOffer(action.offer)) }
                    input { showState(this.state) }
                }
            }
            is ShopAction.OfferDeclined -> {
                Out(state.copy(offer = state.offer.withState(OfferState.HIDDEN))) {
                    input { showState(this.state) }
                }
            }
            is ShopAction.OfferExpanded -> {
                Out(state.copy(offer = state.offer.withState(OfferState.SHOWN))) {
                    input { showState(this.state) }
                }
            }
            is ShopAction.OfferReset -> {
                Out(state.copy(offer = state.offer.withState(OfferState.MINIMIZED))) {
                    input { showState(this.state) }
                }
            }
            is ShopAction.OfferAccepted -> {
                handleOfferAction(state)
            }
            is ShopAction.OfferCompleted -> {
                // Same rule as in Content2: only a non-null result is passed to completeOffer.
                // Null restores the SHOWN offer.
                if (action.result != null) {
                    Out(state) {
                        input { interactor.completeOffer(action) }
                        input(source)
                    }
                } else {
                    Out(state.copy(offer = state.offer.withState(OfferState.SHOWN))) {
                        input { showState(this.state) }
                    }
                }
            }
            is ShopAction.ShowBookmark -> {
                Out(state) {
                    output { showEffect(ShopEffect.ShowBookmark) }
                    input(source)
                }
            }
            is ShopAction.HideBookmark -> {
                Out(state) {
                    output { showEffect(ShopEffect.HideBookmark) }
                    input(source)
                }
            }
            else -> Out.skip(state, source)
        }
    }

    /**
     * Overload for Content2. The offer's runtime type picks the path. The two card-accept types
     * only emit an effect and keep state unchanged. IssueCardOfferViewData is hidden locally. Pos
     * credit is delegated to the interactor, whose resulting action comes back as input. Any other
     * offer type is ignored.
     */
    private fun handleOfferAction(state: ArticleState.Content): Out<ArticleState, ShopAction> {
        return when (state.offer) {
            is OfferTextViewDataModel -> {
                Out(state) {
                    output { showEffect(ShopEffect.AcceptIssueOffer(state.offer, state.shop.id)) }
                    input(source)
                }
            }
            is ShowCardOfferViewData -> {
                Out(state) {
                    output { showEffect(ShopEffect.AcceptShowCardOffer(state.offer, state.shop.id)) }
                    input(source)
                }
            }
            is IssueCardOfferViewData -> {
                Out(state.copy(offer = state.offer.withState(OfferState.HIDDEN))) {
                    output { showEffect(ShopEffect.HideOffer) }
                    input { showState(this.state) }
                }
            }
            is MiteRoOfferViewData -> {
                Out(state) {
                    input { interactor.openMiteRo() }
                    input(source)
                }
            }
            else -> Out.skip(state, source)
        }
    }

    /**
     * Mirror of the Content2 overload for Error, so an offer can still be accepted while a load
     * error is displayed. Keep both overloads in step when adding offer types.
     */
    private fun handleOfferAction(state: ArticleState.Error): Out<ArticleState, ShopAction> {
        return when (state.offer) {
            is OfferTextViewDataModel -> {
                Out(state) {
                    output { showEffect(ShopEffect.AcceptIssueOffer(state.offer, state.shop.id)) }
                    input(source)
                }
            }
            is ShowCardOfferViewData -> {
                Out(state) {
                    output { showEffect(ShopEffect.AcceptShowCardOffer(state.offer, state.shop.id)) }
                    input(source)
                }
            }
            is IssueCardOfferViewData -> {
                Out(state.copy(offer = state.offer.withState(OfferState.HIDDEN))) {
                    output { showEffect(ShopEffect.HideOffer) }
                    input { showState(this.state) }
                }
            }
            is MiteRoOfferViewData -> {
                Out(state) {
                    input { interactor.openMiteRo() }
                    input(source)
                }
            }
            else -> Out.skip(state, source)
        }
    }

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
