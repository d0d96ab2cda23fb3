/*
 * Creates the article screen's view model for a single article id. create returns a
 * RuntimeViewModel over article state, event and effect types. It is given an opening block that
 * starts in a Loading state for that id and asks the repository to load the article, and a second
 * block that builds ArticleBusinessLogic wrapped in an ItemAnalyticsInterceptor.
 */
package ru.quasano.money.shopping.article.impl

import analytics4.AnalyticsSender
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.shopping.analytics.ItemAnalyticsInterceptor
import app.shopping.analytics.ShoppingRepository
import app.shopping.article.ArticleEvent
import app.shopping.article.ArticleEffect
import app.shopping.article.ArticleState
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

class ArticleViewModelFactory(
    private val analyticsSender: AnalyticsSender,
    private val articleId: String,
    private val interactor: ShoppingRepository
) : ViewModelProvider.NewInstanceFactory() {

    companion object {
        const val TAG = "Article"
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked: whatever modelClass is asked for, a RuntimeViewModel comes back.
        @Suppress("UNCHECKED_CAST")
        return RuntimeViewModel<ArticleState, ArticleEvent, ArticleEffect>(
            TAG,
            {
                f_2(ArticleState.Loading(articleId)) {
                    f {
                        this@RuntimeViewModel.b()(c())
                    }
                    f {
                        interactor.loadArticle(articleId)
                    }
                }
            },
            {
                ItemAnalyticsInterceptor(
                    analyticsSender,
                    ArticleBusinessLogic(b(), a(), c(), interactor)
                )
            }
        ) as T
    }
}
