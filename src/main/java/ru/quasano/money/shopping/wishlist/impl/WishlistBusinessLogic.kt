/*
 * Turns the current ArticleState and an incoming ArticleAction into an f_2 result for the wishlist
 * screen. invoke picks a handler by the kind of state, and each handler picks a branch by action.
 * A branch names the next state and the calls to make: showState renders the state, showEffect
 * shows one-off effects, source reads the next action, and interactor runs loading, removal and
 * wishlist work. The class keeps no state of its own, so every state arrives as an argument.
 * Actions that a handler does not list reach its else branch, which passes the current state and
 * source to f_2.b.
 */
package ru.quasano.money.shopping.wishlist.impl

import app.article.presentation.ArticleAction
import app.article.presentation.ArticleEffect
import app.article.presentation.ArticleState
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i
import wishlist.WishlistUseCase

/**
 * Implementation of main Wishlist Business Logic flow.
 */
class WishlistBusinessLogic(
    val showState: suspend (ArticleState) -> ArticleAction,
    val showEffect: suspend (ArticleEffect) -> Unit,
    val source: suspend () -> ArticleAction,
    val interactor: WishlistUseCase
) : (ArticleState, ArticleAction) -> f_2<ArticleState, ArticleAction> {

    /**
     * Dispatch is on the state only, and each handler matches the action. The same action can
     * therefore give different results: ResultFailure turns Empty into Error, but keeps Content as
     * Content.
     */
    override fun invoke(state: ArticleState, action: ArticleAction): f_2<ArticleState, ArticleAction> =
        when (state) {
            is ArticleState.Empty -> state handleProgress action
            is ArticleState.Content -> state handleContent action
            is ArticleState.Error -> state handleError action
            is ArticleState.ContentWithProgress -> state handleContentWithProgress action
        }

    //region State handlers
    private infix fun ArticleState.Empty.handleProgress(
        action: ArticleAction
    ): f_2<ArticleState, ArticleAction> {
        // From Empty, only two actions lead to a new state. ResultFailure becomes Error carrying
        // the failure, and a page success becomes Content holding that page's items and after
        // cursor.
        return when (action) {
            is ArticleAction.ResultFailure -> f_2.a(ArticleState.Error(action.failure)) {
                f { showState(this.state) }
            }

            is ArticleAction.LoadNextArticlesPageSuccess -> f_2.a(
                ArticleState.Content(action.items, action.after)
            ) {
                f { showState(this.state) }
            }

            else -> f_2.b(this, source)
        }
    }

    private infix fun ArticleState.Error.handleError(
        action: ArticleAction
    ): f_2<ArticleState, ArticleAction> {
        return when (action) {
            is ArticleAction.Refresh -> f_2.a(ArticleState.Empty) {
                f { showState(this.state) }
                // After switching to Empty and rendering it, Refresh asks for a page starting from
                // an empty item list.
                f { interactor.loadNextPage(emptyList(), "") }
            }

            else -> f_2.b(this, source)
        }
    }

    private infix fun ArticleState.Content.handleContent(
        action: ArticleAction
    ): f_2<ArticleState, ArticleAction> {
        return when (action) {
            is ArticleAction.Reload -> f_2.a(this) {
                f(source)
                // Reload keeps the current items and after cursor and passes both to loadNextPage.
                // A later LoadNextArticlesPageSuccess replaces items and after with the action's
                // values through copy; this handler does not append them.
                f { interactor.loadNextPage(items, after) }
            }

            is ArticleAction.ResultFailure -> f_2.a(this) {
                f { showState(this.state) }
                // A failure while content is shown keeps the content, renders it again and shows a
                // FailMessage with the failure.
                i { showEffect(ArticleEffect.FailMessage(action.failure)) }
            }

            is ArticleAction.LoadNextArticlesPageSuccess -> f_2.a(copy(items = action.items, after = action.after)) {
                f { showState(this.state) }
            }

            is ArticleAction.RemoveArticle -> f_2.a(
                ArticleState.ContentWithProgress(
                    items = items,
                    after = after
                )
            ) {
                // The state moves to ContentWithProgress, with the same items and cursor, before
                // removeArticle is called. The removal's outcome is therefore matched by
                // handleContentWithProgress.
                f { showState(this.state) }
                f {
                    interactor.removeArticle(
                        action.wishlistItemId,
                        items
                    )
                }
            }

            is ArticleAction.Refresh -> f_2.a(this) {
                f(source)
                // Refresh keeps the current Content while it loads from an empty list.
                f { interactor.loadNextPage(emptyList(), "") }
            }

            is ArticleAction.NeedsOpenArticleDetails -> f_2.a(this) {
                f(source)
                f { interactor.removeWishlistItem(this@handleContent.items, action.wishlistItemId) }
            }

            is ArticleAction.ShowNativeArticleDetails -> f_2.a(this) {
                f(source)
                // The three detail actions and LoadShopInfoSuccess leave the state as it is and
                // only forward the action's fields to showEffect.
                i { showEffect(ArticleEffect.ShowNativeArticleDetails(action.wishlistItemId)) }
            }

            is ArticleAction.ShowWebArticleDetails -> f_2.a(this) {
                f(source)
                i { showEffect(ArticleEffect.ShowWebArticleDetails(action.url, action.shopId)) }
            }

            is ArticleAction.ShowUnavailableArticleDetails -> f_2.a(this) {
                f(source)
                i { showEffect(ArticleEffect.ShowUnavailableArticleDetails(action.wishlistItemId)) }
            }

            is ArticleAction.RemoveArticleLocally -> f_2.a(this) {
                f(source)
                // The Content state is left unchanged here; items are replaced only when
                // RemoveArticleLocallySuccess arrives, and after is kept.
                f { removeArticleLocally(action, this@handleContent) }
            }

            is ArticleAction.RemoveArticleLocallySuccess -> f_2.a(copy(items = action.items)) {
                f { showState(this.state) }
            }

            is ArticleAction.OpenAdvertInfo -> f_2.a(this) {
                f(source)
                f { interactor.addToWishlist(action.articleId, action.shopId) }
            }

            is ArticleAction.LoadShopInfoSuccess -> f_2.a(this) {
                f(source)
                i { showEffect(ArticleEffect.OpenShopInfo(action.shop)) }
            }

            else -> f_2.b(this, source)
        }
    }

    /**
     * While a removal is in progress, this handler matches only failure, removal success,
     * OpenAdvertInfo and LoadShopInfoSuccess. Any other action, including a second RemoveArticle,
     * goes to the else branch.
     */
    private infix fun ArticleState.ContentWithProgress.handleContentWithProgress(
        action: ArticleAction
    ): f_2<ArticleState, ArticleAction> =
        when (action) {
            is ArticleAction.ResultFailure -> {
                // A failed removal falls back to Content with the unchanged items and cursor.
                f_2.a(ArticleState.Content(items, after)) {
                    f { showState(this.state) }
                    i { showEffect(ArticleEffect.FailMessage(action.failure)) }
                }
            }

            is ArticleAction.RemoveArticleSuccess -> {
                // On success the item list comes from the action, but the cursor stays the one
                // held before the removal. Cancel is then shown as an effect.
                f_2.a(ArticleState.Content(action.items, after)) {
                    f { showState(this.state) }
                    i { showEffect(ArticleEffect.Cancel) }
                }
            }

            is ArticleAction.OpenAdvertInfo -> f_2.a(this) {
                f(source)
                f { interactor.addToWishlist(action.articleId, action.shopId) }
            }

            is ArticleAction.LoadShopInfoSuccess -> f_2.a(this) {
                f(source)
                i { showEffect(ArticleEffect.OpenShopInfo(action.shop)) }
            }

            else -> f_2.b(this, source)
        }
    //endregion
}
