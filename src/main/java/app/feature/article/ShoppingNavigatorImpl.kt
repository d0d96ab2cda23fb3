/*
 * Sends URL opening to UrlOpener: openUrl calls openInternal and openUrlInWebView calls
 * openDefault. shopping2.ShoppingNavigator is imported as ShoppingIntegration so it does not clash
 * with this package's ShoppingNavigator.
 */
package app.feature.article

import android.content.Context
import analytics4.AnalyticsSender
import app.article.nav.ArticleNavigator
import app.resources.third.UrlOpener
import shopping2.ShoppingNavigator as ShoppingIntegration

class ShoppingNavigatorImpl(
    private val appShoppingFeatureApi: ArticleNavigator,
    private val webManager: UrlOpener,
    private val analyticsSender: AnalyticsSender,
    private val shoppingIntegration: ShoppingIntegration,
) : ShoppingNavigator {
    override fun openUrl(context: Context, url: String) {
        webManager.openInternal(context, url)
    }

    override fun openUrlInWebView(context: Context, url: String) {
        webManager.openDefault(context, url)
    }

    /**
     * Builds a new ArticleFeatureImpl on every call from the same held dependencies, and the
     * narrower return type exposes the implementation.
     */
    override fun getArticleFeature(): ArticleFeatureImpl {
        return ArticleFeatureImpl(appShoppingFeatureApi,
            analyticsSender,
            shoppingIntegration)
    }
}
