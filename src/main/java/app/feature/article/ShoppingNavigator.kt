/*
 * Contract for opening URLs and getting an ArticleFeature instance.
 */
package app.feature.article

import android.content.Context

interface ShoppingNavigator {
    fun openUrl(context: Context, url: String)

    fun openUrlInWebView(context: Context, url: String)

    /**
     * Получить интеграцию с шопингом
     */
    fun getArticleFeature(): ArticleFeature
}
