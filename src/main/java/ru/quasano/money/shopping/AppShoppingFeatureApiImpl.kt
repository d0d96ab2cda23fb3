/*
 * Implements ArticleNavigator for the shopping feature. show looks up an article, then that
 * article's shop, and opens a shop info bottom sheet. The three intent factories open
 * ShoppingActivity at different start destinations. sendOpen and sendClose change the wishlist and
 * report an analytics event only when the repository call succeeds.
 */
package ru.quasano.money.shopping

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleCoroutineScope
import analytics4.AnalyticsListener
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.YooLogger
import shops.repository.ShopCatalogRepository
import shops.repository.ShopRepository
import shops.repository.WishlistRepository
import api.result.Outcome
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.shopping.article.presentation.ShopInfoBottomSheetDialog
import ru.quasano.money.shopping.domain.Shop
import app.article.nav.ArticleNavigator
import app.resources.ids.FilterViewIds

/**
 * show does its repository calls on ioDispatcher and its UI work on mainDispatcher.
 * The wishlist methods run in the caller's coroutine context.
 */
internal class AppShoppingFeatureApiImpl(
    private val articlesRepository: ShopCatalogRepository,
    private val shopsRepository: ShopRepository,
    private val wishlistRepository: WishlistRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : ArticleNavigator {

    override fun show(scope: LifecycleCoroutineScope, fragmentManager: FragmentManager, articleId: String) {
        // Loads the article, then its shop, and shows the shop info on the main dispatcher
        scope.launch(ioDispatcher) {
            // An article failure is rewrapped as a Failure<Shop> carrying the same error, so both
            // lookups end in one Outcome<Shop>. The shop is requested only after the article
            // loads, using its shopId.
            val shopOutcome: Outcome<Shop> = when (val articleOutcome = articlesRepository.getArticle(articleId)) {
                is Outcome.Failure -> Outcome.Failure(articleOutcome.error)
                is Outcome.Success -> shopsRepository.getShop(articleOutcome.value.shopId)
            }

            // A failure at either step is only written to the debug log, and no dialog is shown. A
            // success switches to the main dispatcher because the bottom sheet is shown through
            // the FragmentManager.
            when (shopOutcome) {
                is Outcome.Failure -> YooLogger.debug(TAG, "load shop error = ${shopOutcome.error}")
                is Outcome.Success -> withContext(mainDispatcher) {
                    showShopInfo(fragmentManager, shopOutcome.value)
                }
            }
        }
    }

    /**
     * The three intent factories differ only in the FilterViewIds start destination, and each
     * passes the default empty bundle.
     */
    override fun createListIntent(context: Context): Intent {
        return ShoppingActivity.createIntent(context, FilterViewIds.listDestination)
    }

    override fun createDetailIntent(context: Context): Intent {
        return ShoppingActivity.createIntent(context, FilterViewIds.detailDestination)
    }

    override fun createOpenIntent(context: Context): Intent {
        return ShoppingActivity.createIntent(context, FilterViewIds.openDestination)
    }

    /**
     * Adds the article to the wishlist. The onSuccess block sends AddToWishlist with screenName as
     * the "type" parameter, so a failed add sends no event. The repository outcome is returned to
     * the caller.
     */
    override suspend fun sendOpen(
        analyticsSender: AnalyticsListener,
        articleId: String,
        screenName: String,
    ): Outcome<Unit> {
        val outcome = wishlistRepository.addArticleToWishlist(articleId)
        return outcome.onSuccess {
            analyticsSender.onEvent(
                AnalyticsEvent(AddToWishlist)
                    .addParameter(StringParameter("type", screenName))
            )
        }
    }

    /**
     * Mirrors sendOpen: it removes the article from the wishlist and sends DeleteFromWishlist,
     * with screenName as "type", only on success.
     */
    override suspend fun sendClose(
        analyticsSender: AnalyticsListener,
        articleId: String,
        screenName: String
    ): Outcome<Unit> {
        val outcome = wishlistRepository.removeFromWishlist(articleId)
        return outcome.onSuccess {
            analyticsSender.onEvent(
                AnalyticsEvent(DeleteFromWishlist)
                    .addParameter(StringParameter("type", screenName))
            )
        }
    }

    /**
     * Called by show after switching to the main dispatcher. It is public, so other callers are
     * responsible for being on the main thread themselves.
     */
    fun showShopInfo(fragmentManager: FragmentManager, shop: Shop) {
        ShopInfoBottomSheetDialog.show(fragmentManager, shop)
    }

    /**
     * TAG labels the debug log line in show, and the two strings are the analytics event names for
     * the wishlist calls.
     */
    companion object {
        private const val TAG = "ShoppingFeatureApi"
        private const val DeleteFromWishlist = "shopping.Wishlist.DeleteFromWishlist"
        private const val AddToWishlist = "shopping.Wishlist.AddToWishlist"
    }
}
