package shopping.loader

import app.article.state.ShopAction
import ru.quasano.money.shopping.domain.Shop

/**
 * Requests of the shop web view screen. Each call answers with the [ShopAction] that the business
 * logic of the screen takes next; failures come back as actions too, never as exceptions.
 */
interface ShoppingWebViewInteractor {

    /**
     * Decides where the installment offer leads: [ShopAction.ShowError] opens the installment home,
     * [ShopAction.UnsupportedAction] shows its promo.
     */
    suspend fun loadShopHome(): ShopAction

    /**
     * Loads the code of the shop's offer into [articleUrl]: [ShopAction.AcceptOfferComplete] with
     * the address to open, or [ShopAction.AcceptOfferFailure] with the original one.
     */
    suspend fun acceptOffer(articleUrl: String, shop: Shop): ShopAction

    /**
     * Reloads the virtual-card offer for the card [cardId] (null lets the loader choose the card).
     */
    suspend fun updateCardOffer(cardId: String?): ShopAction

    /**
     * Reports the view of the web page [pageUrl] of shop [shopId], making at most [retryCount]
     * attempts.
     */
    suspend fun postViewWeb(
        pageUrl: String,
        pageTitle: String?,
        shopId: String,
        retryCount: Int = DEFAULT_RETRY_COUNT
    ): ShopAction

    /**
     * Reports a visit of shop [shopId], making at most [retryCount] attempts.
     */
    suspend fun registerShopVisit(shopId: String, retryCount: Int = DEFAULT_RETRY_COUNT): ShopAction

    /**
     * Loads the shop [shopId] to open [articleUrl] in it.
     */
    suspend fun getShop(articleUrl: String, shopId: String): ShopAction

    /**
     * Adds the web page [url] of shop [shopId] to the wishlist.
     */
    suspend fun addArticleToBookmark(url: String, pageTitle: String?, shopId: String): ShopAction

    /**
     * Loads the offer to show over the shop's pages.
     */
    suspend fun loadOffer(shop: Shop): ShopAction

    companion object {
        const val DEFAULT_RETRY_COUNT = 3
    }
}
