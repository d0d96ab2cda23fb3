/*
 * Turns the shopping web view's requests into ShopAction results by calling the navigator, the two
 * user action handlers, the shop repository and the account provider. Offer loading follows a
 * fallback chain: the shop's own offer, then the installment promo, then the wallet promo, then
 * the virtual card promo. Each next step is reached by recursing with the option that just failed
 * switched off. Promo texts, offer codes and card details come from private helpers that retry a
 * failed call, waiting for retryAfter first when the failure is a TechnicalFailure2. No state is
 * kept between calls beyond the injected dependencies.
 */
package ru.quasano.money.shopping.webview.impl

import android.net.Uri
import account.AccountProvider
import api.error.TechnicalFailure2
import api.result.Outcome
import app.article.state.ShopAction
import app.shopping.mapper.ArticleUserAction
import app.shopping.mapper.YooShoppingPromo
import app.shopping.mapper.WishlistAction
import kotlinx.coroutines.delay
import offer.model.IssueCardOfferViewData
import offer.model.OfferCardParams
import offer.model.OfferTextViewDataModel
import offer.model.OfferViewDataModel
import offer.model.OfferWalletViewDataModel
import offer.model.MiteRoOfferViewData
import offer.model.ShowCardOfferViewData
import ru.quasano.money.shopping.domain.ArticleUserActionTypeWeb
import ru.quasano.money.shopping.domain.Shop
import ru.quasano.money.shopping.domain.YooShoppingPromoType
import shopping.loader.ShoppingWebViewInteractor
import shopping2.ShoppingNavigator
import shops.repository.ShopRepository
import shops.repository.ShopUserActionHandler
import shops.repository.UserActionHandler

/**
 * Public methods report a failed Outcome as a ShopAction instead of throwing. loadShopHome is the
 * exception: it asserts the account is non-null with !!.
 */
class ShoppingWebViewInteractorImpl(
    private val integration: ShoppingNavigator,
    private val articleUserActionRepository: UserActionHandler,
    private val shopsUserActionsRepository: ShopUserActionHandler,
    private val shopsRepository: ShopRepository,
    private val accountProvider: AccountProvider
) : ShoppingWebViewInteractor {

    /**
     * An account that has installments maps to ShowError (the installment home opens) and any
     * other account maps to UnsupportedAction (the installment promo). No loading is done here.
     */
    override suspend fun loadShopHome(): ShopAction =
        if (accountProvider.account!!.accountInfo.hasMiteRo()) {
            ShopAction.ShowError
        } else {
            ShopAction.UnsupportedAction
        }

    /**
     * A null or empty offerId completes at once with the URL unchanged. Otherwise the offer code
     * is loaded once, with no retry. A failure returns the original URL so the caller can still
     * open the article.
     */
    override suspend fun acceptOffer(articleUrl: String, shop: Shop): ShopAction =
        if (shop.offerId.isNullOrEmpty()) {
            ShopAction.AcceptOfferComplete(articleUrl, shop)
        } else {
            when (val result = integration.loadOfferCode(shop.offerId)) {
                is Outcome.Success ->
                    ShopAction.AcceptOfferComplete(copyQueryFrom(articleUrl, result.value), shop)
                is Outcome.Failure -> ShopAction.AcceptOfferFailure(articleUrl, shop)
            }
        }

    /**
     * Replaces the whole query of articleUrl with the encoded query of url rather than merging
     * them. For example, an article with a=1 and a code URL with ref=7 gives the article path with
     * only ref=7. An empty url, or any exception while parsing or building, returns articleUrl as
     * it was.
     */
    private fun copyQueryFrom(articleUrl: String, url: String): String {
        if (url.isEmpty()) {
            return articleUrl
        }

        try {
            val query = Uri.parse(url).encodedQuery
            return Uri.parse(articleUrl).buildUpon().encodedQuery(query).build().toString()
        } catch (e: Exception) {
            // при ошибке разбора возвращаем исходный адрес
        }

        return articleUrl
    }

    /**
     * A missing virtual card promo declines the offer. Card details that still fail after their
     * retries give null, which buildOffer turns into an issue-card offer instead of a decline.
     */
    override suspend fun updateCardOffer(cardId: String?): ShopAction {
        val promoItem = getYooShoppingPromoDescription(YooShoppingPromoType.VIRTUAL_CARD)
            ?: return ShopAction.OfferDeclined
        val cardParams = getVirtualCardParams(cardId)
        val offer = buildOffer(cardParams, promoItem.title, promoItem.description)
        return ShopAction.OfferLoaded(offer)
    }

    /**
     * Both success and final failure return RetryLoad, so the caller cannot tell whether the view
     * was recorded.
     */
    override suspend fun postViewWeb(
        pageUrl: String,
        pageTitle: String?,
        shopId: String,
        retryCount: Int
    ): ShopAction {
        val articleUserAction =
            ArticleUserAction.ArticleUserActionViewWeb(pageUrl, pageTitle, ArticleUserActionTypeWeb.VIEW, shopId)

        return when (val result = articleUserActionRepository.handleUserAction(articleUserAction)) {
            is Outcome.Success -> ShopAction.RetryLoad
            is Outcome.Failure -> {
                // retryCount counts total attempts. With 3, the calls run with 3, 2 and 1 before
                // giving up. A value of 1 or less allows only one attempt.
                val retriesLeft = retryCount - 1

                if (retriesLeft > 0) {
                    postViewWeb(pageUrl, pageTitle, shopId, retriesLeft)
                } else {
                    ShopAction.RetryLoad
                }
            }
        }
    }

    /**
     * Uses the same attempt counting as postViewWeb. Only the error from the last failed attempt
     * is passed on in ShopVisitRegisterFailed.
     */
    override suspend fun registerShopVisit(shopId: String, retryCount: Int): ShopAction {
        return when (val result =
            shopsUserActionsRepository.handleUserAction(WishlistAction.VisitShopUserAction(shopId))) {
            is Outcome.Success -> ShopAction.ShopVisitRegistered
            is Outcome.Failure -> {
                val retriesLeftDecremented = retryCount - 1
                if (retriesLeftDecremented > 0) {
                    registerShopVisit(shopId, retriesLeftDecremented)
                } else {
                    ShopAction.ShopVisitRegisterFailed(result.error)
                }
            }
        }
    }

    /**
     * Makes a single attempt. The failure keeps articleUrl and shopId so the request can be
     * repeated.
     */
    override suspend fun getShop(articleUrl: String, shopId: String): ShopAction {
        return when (val result = shopsRepository.getShop(shopId)) {
            is Outcome.Success -> ShopAction.OpenShop(articleUrl, result.value)
            is Outcome.Failure -> ShopAction.FailGetShopById(result.error, articleUrl, shopId)
        }
    }

    /**
     * Sends the same kind of article action as postViewWeb, but with the WISHLIST_ADD type and no
     * retry.
     */
    override suspend fun addArticleToBookmark(url: String, pageTitle: String?, shopId: String): ShopAction {
        val articleUserAction =
            ArticleUserAction.ArticleUserActionViewWeb(url, pageTitle, ArticleUserActionTypeWeb.WISHLIST_ADD, shopId)

        return when (val result = articleUserActionRepository.handleUserAction(articleUserAction)) {
            is Outcome.Success -> ShopAction.Initial
            is Outcome.Failure -> ShopAction.AddToBookmarkError(result.error)
        }
    }

    /**
     * Each recursive call turns off the option that just failed, so the chain always moves to a
     * later branch and ends at the virtual card branch. Each promo branch calls loadArticles
     * again, so a full fallback can load the articles several times.
     */
    override suspend fun loadOffer(shop: Shop): ShopAction {
        if (shop.offerId != null) {
            val offer = getOffer(shop.offerId)
            return if (offer != null) {
                ShopAction.OfferLoaded(offer)
            } else {
                // Any non-null offerId, even an empty one, is tried through getOffer first. It is
                // cleared only after all of getOffer's retries fail.
                loadOffer(shop.copy(offerId = null))
            }
        } else if (shop.miteRo.available) {
            val promoItem = getYooShoppingPromoDescription(YooShoppingPromoType.INSTALLMENT)
            return if (promoItem != null) {
                ShopAction.OfferLoaded(
                    MiteRoOfferViewData(
                        title = promoItem.title,
                        description = promoItem.description
                    )
                )
            } else {
                loadOffer(shop.copy(miteRo = shop.miteRo.copy(available = false)))
            }
        } else if (shop.wallet.available) {
            val promoItem = getYooShoppingPromoDescription(YooShoppingPromoType.WALLET)
            return if (promoItem != null) {
                ShopAction.OfferLoaded(
                    OfferWalletViewDataModel(
                        title = promoItem.title,
                        description = promoItem.description
                    )
                )
            } else {
                loadOffer(shop.copy(wallet = shop.wallet.copy(false)))
            }
        } else {
            // The virtual card branch is the last step and never recurses. A missing promo is the
            // only way this chain ends in OfferDeclined.
            val promoItem = getYooShoppingPromoDescription(YooShoppingPromoType.VIRTUAL_CARD)
                ?: return ShopAction.OfferDeclined
            val cardParams = getVirtualCardParams()
            val offer = buildOffer(cardParams, promoItem.title, promoItem.description)
                ?: return ShopAction.OfferDeclined
            return ShopAction.OfferLoaded(offer)
        }
    }

    /**
     * Retries while retriesLeft is above zero before counting down. With the default of 5 this
     * gives up to six calls. Other failure types are retried without waiting.
     */
    private suspend fun getOffer(offerId: String, retriesLeft: Int = 5): OfferViewDataModel? {
        return when (val operation = integration.loadOfferCodes(offerId)) {
            is Outcome.Success -> {
                OfferTextViewDataModel(
                    title = operation.value.first,
                    description = operation.value.second
                )
            }
            is Outcome.Failure -> {
                if (retriesLeft > 0) {
                    if (operation.error is TechnicalFailure2) {
                        val failure = operation.error as TechnicalFailure2

                        // retryAfter is passed to delay, which counts in milliseconds, and a null
                        // retryAfter retries at once.
                        failure.retryAfter?.let {
                            delay(it.toLong())
                        }
                    }
                    getOffer(offerId, retriesLeft - 1)
                } else {
                    null
                }
            }
        }
    }

    /**
     * A null cardId is passed through to loadCardDetails unchanged. Retries follow the same
     * six-call pattern as getOffer, and giving up returns null.
     */
    private suspend fun getVirtualCardParams(
        cardId: String? = null,
        retriesLeft: Int = 5
    ): OfferCardParams? {
        return when (val virtualCardParamsResult = integration.loadCardDetails(cardId)) {
            is Outcome.Success -> virtualCardParamsResult.value
            is Outcome.Failure -> {
                if (retriesLeft > 0) {
                    if (virtualCardParamsResult.error is TechnicalFailure2) {
                        val failure = virtualCardParamsResult.error as TechnicalFailure2

                        failure.retryAfter?.let {
                            delay(it.toLong())
                        }
                    }

                    getVirtualCardParams(cardId, retriesLeft - 1)
                } else {
                    null
                }
            }
        }
    }

    /**
     * A successful load with no promo of the requested type returns null without retrying. Only a
     * failed load is retried.
     */
    private suspend fun getYooShoppingPromoDescription(
        type: YooShoppingPromoType,
        retriesLeft: Int = 5
    ): YooShoppingPromo? {
        return when (val articlesResult = integration.loadArticles()) {
            is Outcome.Success -> articlesResult.value.firstOrNull { it.type == type }
            is Outcome.Failure -> {
                if (retriesLeft > 0) {
                    if (articlesResult.error is TechnicalFailure2) {
                        val failure = articlesResult.error as TechnicalFailure2

                        failure.retryAfter?.let {
                            delay(it.toLong())
                        }
                    }

                    getYooShoppingPromoDescription(type, retriesLeft - 1)
                } else {
                    null
                }
            }
        }
    }

    /**
     * Known card details give a show-card offer, and null gives an issue-card offer, so this
     * method never returns null itself.
     */
    private fun buildOffer(
        cardParams: OfferCardParams?,
        title: String,
        description: String
    ): OfferViewDataModel {
        return if (cardParams != null) {
            ShowCardOfferViewData(
                title = title,
                description = description,
                cardParams = cardParams
            )
        } else {
            IssueCardOfferViewData(
                title = title,
                description = description
            )
        }
    }

}
