/*
 * Maps the current article screen state and an incoming event to an f value built from a next
 * state and a block of steps. invoke dispatches first on the state's subtype and then on the
 * event, so one event can mean different things in different states. Every branch shares the
 * injected showState, showEffect, source and ShoppingRepository. An event a state does not handle
 * yields f.b with the same state and source.
 */
package ru.quasano.money.shopping.article.impl

import app.shopping.article.ArticleEffect
import app.shopping.article.ArticleEvent
import app.shopping.article.ArticleState
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.i
import app.shopping.analytics.ShoppingRepository

class ArticleBusinessLogic(
    private val showState: suspend (ArticleState) -> ArticleEvent,
    private val showEffect: suspend (ArticleEffect) -> Unit,
    private val source: suspend () -> ArticleEvent,
    private val interactor: ShoppingRepository
) : (ArticleState, ArticleEvent) -> f<ArticleState, ArticleEvent> {

    /**
     * This when has no else branch, so adding an ArticleState subtype needs a new case here for
     * the expression to compile.
     */
    override fun invoke(state: ArticleState, action: ArticleEvent): f<ArticleState, ArticleEvent> = when (state) {
        is ArticleState.Loading -> handleLoading(state, action)
        is ArticleState.Content -> handleContent(state, action)
        is ArticleState.Error -> handleError(state, action)
    }

    // c() is the state the transition moves to
    private fun handleError(state: ArticleState.Error, action: ArticleEvent): f<ArticleState, ArticleEvent> = when (action) {
        is ArticleEvent.DeleteFromWishListRequested -> {
            // In Error, DeleteFromWishListRequested starts a new load with the same articleId that
            // the failed load had.
            f.a(ArticleState.Loading(state.articleId)) {
                f { showState(c()) }
                f { interactor.loadArticle(state.articleId) }
            }
        }
        else -> f.b(state, source)
    }

    private fun handleLoading(state: ArticleState.Loading, action: ArticleEvent): f<ArticleState, ArticleEvent> = when (action) {
        is ArticleEvent.LoadContentSuccess -> {
            // Content is built only from the event's article and shop; the articleId held by
            // Loading is not carried over.
            f.a(ArticleState.Content(action.article, action.shop)) {
                f { showState(c()) }
            }
        }
        is ArticleEvent.LoadContentError -> {
            // Error keeps state.articleId so that handleError can reload that same article.
            f.a(ArticleState.Error(state.articleId, action.failure)) {
                f { showState(c()) }
            }
        }
        else -> f.b(state, source)
    }

    private fun handleContent(state: ArticleState.Content, action: ArticleEvent): f<ArticleState, ArticleEvent> = when (action) {
        is ArticleEvent.DeleteFromWishListRequested -> {
            // Request events leave the state object as it is and call the repository before the
            // step built from source.
            f.a(state) {
                f { interactor.fetchArticle(state.article) }
                f(source)
            }
        }
        is ArticleEvent.AddArticleToWishListSuccess -> {
            // Only the success events replace the article, and copy keeps the shop; the error
            // branches pass state unchanged and report the failure through showEffect.
            f.a(state.copy(article = action.article)) {
                f { showState(c()) }
                i { showEffect(ArticleEffect.DismissedEffect) }
            }
        }
        is ArticleEvent.AddArticleToWishListError -> {
            f.a(state) {
                f { showState(c()) }
                i { showEffect(ArticleEffect.ShowFailure(action.failure)) }
            }
        }
        is ArticleEvent.AddToWishListRequested -> {
            f.a(state) {
                f { interactor.selectArticle(state.article) }
                f(source)
            }
        }
        is ArticleEvent.DeleteArticleFromWishListSuccess -> {
            f.a(state.copy(article = action.article)) {
                f { showState(c()) }
                i { showEffect(ArticleEffect.ClosedEffect) }
            }
        }
        is ArticleEvent.DeleteArticleFromWishListError -> {
            f.a(state) {
                f { showState(c()) }
                i { showEffect(ArticleEffect.ShowFailure(action.failure)) }
            }
        }
        else -> f.b(state, source)
    }
}
