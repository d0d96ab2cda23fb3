package ru.quasano.money.shopping.webview.impl

import shopping.loader.ShoppingWebViewInteractor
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
    val interactor: ShoppingWebViewInteractor,
) : (ArticleState, ShopAction) -> Out<ArticleState, ShopAction> {

    /**
     * Routes by the current state first. The same action can mean different things per state; for
     * example, RefreshShop refetches in EmptyShop but reloads the article page in Error.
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
                input { interactor.registerShopVisit(action.shop.id) }
            }
            is ShopAction.GetShopById -> Out(state) {
                input { interactor.getShop(action.articleUrl, action.shopId) }
            }
            is ShopAction.FailGetShopById -> Out(
                ArticleState.EmptyShop(action.failure, action.articleUrl, action.shopId)
            ) {
                input { showState(this.state) }
            }
            is ShopAction.Loading -> hide(state)
            else -> Out.skip(state, source)
        }
    }

    private fun handleEmptyShopState(
        state: ArticleState.EmptyShop,
        action: ShopAction
    ): Out<ArticleState, ShopAction> {
        return when (action) {
            // The shop is looked up again; its answer is handled in Idle like the first lookup.
            is ShopAction.RefreshShop -> Out(ArticleState.Idle) {
                input { showState(this.state) }
                input { interactor.getShop(state.articleUrl, state.shopId) }
            }
            is ShopAction.Loading -> hide(state)
            else -> Out.skip(state, source)
        }
    }

    private fun handleLoadShopState(state: ArticleState.LoadShop, action: ShopAction): Out<ArticleState, ShopAction> {
        return when (action) {
            // Once the visit is registered, the offer code is put into the article address.
            is ShopAction.ShopVisitRegistered -> Out(state) {
                input { openArticleAction(state) }
            }
            is ShopAction.ShopVisitRegisterFailed -> Out(
                ArticleState.EmptyShop(action.failure, state.articleUrl, state.shop.id)
            ) {
                input { showState(this.state) }
            }
            is ShopAction.AcceptOfferComplete -> Out(state.copy(articleUrl = action.articleUrl)) {
                output { loadPageEffect(action) }
            }
            // The page is still opened, with the address as it came.
            is ShopAction.AcceptOfferFailure -> Out(state.copy(articleUrl = action.articleUrl)) {
                output { loadPageWithErrorEffect(action) }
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
            // The page has loaded: the content is shown and the offer for the shop is loaded.
            is ShopAction.RetryLoad -> Out(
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
            // The Error state keeps url, shop, offer, bookmark flag and title so RetryLoad can
            // rebuild Content from it without losing data. The offer load is still started.
            is ShopAction.FailedLoad -> Out(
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
            // The view of the matched page is reported; the state takes its URL and title.
            is ShopAction.PageMatchesMask -> Out(state.copy(articleUrl = action.pageUrl, pageTitle = action.pageTitle)) {
                input { interactor.postViewWeb(action.pageUrl, action.pageTitle, state.shop.id) }
                input { showState(this.state) }
            }
            is ShopAction.Loading -> hide(state)
            else -> Out.skip(state, source)
        }
    }

    private fun handleContentState(state: ArticleState.Content, action: ShopAction): Out<ArticleState, ShopAction> {
        return when (action) {
            is ShopAction.FailedLoad -> Out(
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
            // Same as in LoadShop: the state takes the new URL and title, and the page view is
            // reported for the shop of the content.
            is ShopAction.PageMatchesMask -> Out(state.copy(articleUrl = action.pageUrl, pageTitle = action.pageTitle)) {
                input { reportPageView(action, state) }
                input { showState(this.state) }
            }
            is ShopAction.AddToBookmarkSuccess -> Out(state) {
                input { addContentToBookmark(state) }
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
            is ShopAction.OfferLoaded -> Out(state.copy(offer = action.offer)) {
                output { setupOffer(action) }
                input { showState(this.state) }
            }
            is ShopAction.OfferDeclined -> Out(state.copy(offer = state.offer.withState(OfferState.HIDDEN))) {
                input { showState(this.state) }
            }
            is ShopAction.OpenOffer -> Out(state.copy(offer = state.offer.withState(OfferState.SHOWN))) {
                input { showState(this.state) }
            }
            is ShopAction.OfferReset -> Out(state.copy(offer = state.offer.withState(OfferState.MINIMIZED))) {
                input { showState(this.state) }
            }
            is ShopAction.OfferAccepted -> handleOfferAction(state)
            is ShopAction.UpdateCardDetails -> Out(state) {
                input { updateCardDetails(action) }
            }
            else -> handlePageAction(state, action)
        }
    }

    private fun handleErrorState(state: ArticleState.Error, action: ShopAction): Out<ArticleState, ShopAction> {
        return when (action) {
            // The page is loaded again; the Error state stays until the page reports back.
            is ShopAction.RefreshShop -> Out(state) {
                output { LoadArticlePage(this@ShoppingWebViewBusinessLogic, state)() }
                input(source)
            }
            // Rebuilds Content from the fields carried in Error and reloads the offer for the
            // same shop.
            is ShopAction.RetryLoad -> Out(
                ArticleState.Content(
                    state.articleUrl,
                    state.shop,
                    state.offer,
                    state.isBookmarkVisible,
                    state.pageTitle
                )
            ) {
                input { showState(this.state) }
                input { LoadOfferFromError(this@ShoppingWebViewBusinessLogic, state)() }
            }
            // Stays in Error and only replaces the failure. The page data carried in the state
            // is kept.
            is ShopAction.FailedLoad -> Out(state.copy(failure = action.failure)) {
                input { showState(this.state) }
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
            is ShopAction.OfferLoaded -> Out(state.copy(offer = action.offer)) {
                output { setupOffer(action) }
                input { showState(this.state) }
            }
            is ShopAction.OfferDeclined -> Out(state.copy(offer = state.offer.withState(OfferState.HIDDEN))) {
                input { showState(this.state) }
            }
            is ShopAction.OpenOffer -> Out(state.copy(offer = state.offer.withState(OfferState.SHOWN))) {
                input { showState(this.state) }
            }
            is ShopAction.OfferReset -> Out(state.copy(offer = state.offer.withState(OfferState.MINIMIZED))) {
                input { showState(this.state) }
            }
            is ShopAction.OfferAccepted -> handleOfferAction(state)
            is ShopAction.UpdateCardDetails -> Out(state) {
                input { UpdateCardDetailsAction(this@ShoppingWebViewBusinessLogic, action)() }
            }
            else -> handlePageAction(state, action)
        }
    }

    /**
     * Actions handled alike in Content and Error: the answers of the offer and wishlist requests
     * that only show an effect, and the close button.
     */
    private fun handlePageAction(state: ArticleState, action: ShopAction): Out<ArticleState, ShopAction> {
        return when (action) {
            // A successful wishlist add answers Initial.
            is ShopAction.Initial -> Out(state) {
                output { showEffect(ShopEffect.Dismiss) }
                input(source)
            }
            is ShopAction.AddToBookmarkError -> Out(state) {
                output { showEffect(ShopEffect.FailToAddToBookmark(action.failure)) }
                input(source)
            }
            // The installment offer opens its home screen when the account has installments.
            is ShopAction.ShowError -> Out(state) {
                output { showRetryEffect() }
                input(source)
            }
            // Otherwise the installment promo is shown.
            is ShopAction.UnsupportedAction -> Out(state) {
                output { showReloadEffect() }
                input(source)
            }
            is ShopAction.Loading -> hide(state)
            else -> Out.skip(state, source)
        }
    }

    /**
     * Overload for Content. The offer's runtime type picks the path: the text offer opens the
     * shop's offer details, the virtual card shows its code, card issuance starts the card order
     * (its result comes back as UpdateCardDetails), and the installment offer asks the interactor
     * where to go. Any other offer type is ignored.
     */
    private fun handleOfferAction(state: ArticleState.Content): Out<ArticleState, ShopAction> {
        return when (state.offer) {
            is OfferTextViewDataModel -> Out(state) {
                output { showEffect(ShopEffect.ShowOfferDetails(requireNotNull(state.shop.offerId))) }
                input(source)
            }
            is ShowCardOfferViewData -> Out(state) {
                output { showEffect(ShopEffect.ShowCardDetails(state.offer.cardParams)) }
                input(source)
            }
            is IssueCardOfferViewData -> Out(state) {
                output { showEffect(ShopEffect.Initialize) }
                input(source)
            }
            is MiteRoOfferViewData -> Out(state) {
                input { interactor.loadShopHome() }
            }
            else -> Out.skip(state, source)
        }
    }

    /**
     * Mirror of the Content overload for Error, so an offer can still be accepted while a load
     * error is displayed. Keep both overloads in step when adding offer types.
     */
    private fun handleOfferAction(state: ArticleState.Error): Out<ArticleState, ShopAction> {
        return when (state.offer) {
            is OfferTextViewDataModel -> Out(state) {
                output { showEffect(ShopEffect.ShowOfferDetails(requireNotNull(state.shop.offerId))) }
                input(source)
            }
            is ShowCardOfferViewData -> Out(state) {
                output { showEffect(ShopEffect.ShowCardDetails(state.offer.cardParams)) }
                input(source)
            }
            is IssueCardOfferViewData -> Out(state) {
                output { showEffect(ShopEffect.Initialize) }
                input(source)
            }
            is MiteRoOfferViewData -> Out(state) {
                input { interactor.loadShopHome() }
            }
            else -> Out.skip(state, source)
        }
    }

    /**
     * The close button (and back without web history) sends Loading: the screen is closed.
     */
    private fun hide(state: ArticleState): Out<ArticleState, ShopAction> = Out(state) {
        output { HideEffect(this@ShoppingWebViewBusinessLogic)() }
        input(source)
    }
}
