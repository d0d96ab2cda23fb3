/*
 * Creates the Paper screen's view model as a RuntimeViewModel over ContentState, ArticleAction and
 * Effect, registered under a fixed key. The first lambda sets up the initial content from
 * paperPage. The second builds the logic chain: PaperBusinessLogic gets the interactor and is
 * wrapped in PaperAnalyticsMiddleware together with analyticsSender.
 */
package ru.quasano.money.milanor.paper.impl

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.articles.ArticleAction
import app.articles.ContentState
import app.articles.Effect
import app.paper.PaperAnalyticsMiddleware
import app.paper.PaperContentApi
import ru.quasano.money.milanor.paper.presentation.model.PaperPage
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

internal class PaperViewModelFactory(
    private val analyticsSender: AnalyticsListener,
    private val interactor: PaperContentApi, private val paperPage: PaperPage
) : ViewModelProvider.NewInstanceFactory() {

    companion object {
        private const val MARCH_MODEL_KEY = "Paper"
    }

    /**
     * modelClass is never inspected, so whatever class is requested, this RuntimeViewModel is the
     * one built.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val model = RuntimeViewModel<ContentState, ArticleAction, Effect>(
            MARCH_MODEL_KEY,
            {
                // The starting state is built from the page's content id, image and items, so the
                // screen opens with the content already present.
                f_2.c.a(ContentState.Content(paperPage.contentId, paperPage.imageUrl, paperPage.paper)) {
                    // The first action comes from showing the initial state
                    f {
                        this@RuntimeViewModel.b().invoke(c())
                    }
                }
            },
            {
                // The business logic is built inside this lambda, so it is created from the view
                // model's own members at that moment rather than ahead of time.
                PaperAnalyticsMiddleware(
                    analyticsSender,
                    PaperBusinessLogic(
                        b(), a(), c(), interactor
                    )
                )
            }
        )
        // Because of type erasure this cast is not checked here, so callers must request a type
        // that RuntimeViewModel satisfies.
        @Suppress("UNCHECKED_CAST")
        return model as T
    }
}
