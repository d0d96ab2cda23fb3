/*
 * Reduces the article info screen: each state and action pair yields a next state plus suspend
 * inputs that supply further actions. Loading accepts only a success or error result, Error
 * restarts loading when given a Loading action, and Content keeps its state for every action. Any
 * pair not matched keeps the current state and uses source for the next action.
 */
package ru.quasano.money.shopping.articleInfoType.impl

import app.articles.state.ArticleContentState
import app.articles.state.ArticleInfoTypeAction
import app.articles.state.ArticleInfoTypeEffect
import app.wallet.status.WalletStatusFetcher
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

class ArticleInfoTypeBusinessLogic(
    private val showState: suspend (ArticleContentState) -> ArticleInfoTypeAction,
    private val showEffect: suspend (ArticleInfoTypeEffect) -> Unit,
    private val source: suspend () -> ArticleInfoTypeAction,
    private val interactor: WalletStatusFetcher
) : (ArticleContentState, ArticleInfoTypeAction) -> Out<ArticleContentState, ArticleInfoTypeAction> {

    override fun invoke(
        state: ArticleContentState,
        action: ArticleInfoTypeAction
    ): Out<ArticleContentState, ArticleInfoTypeAction> {
        // The when is exhaustive over the three states, so a new state subtype will not compile
        // until it is handled here.
        return when (state) {
            is ArticleContentState.Loading -> handleLoading(state, action)
            is ArticleContentState.Content -> Out.skip(state, source)
            is ArticleContentState.Error -> handleError(state, action)
        }
    }

    private fun handleLoading(
        state: ArticleContentState.Loading,
        action: ArticleInfoTypeAction
    ): Out<ArticleContentState, ArticleInfoTypeAction> {
        return when (action) {
            is ArticleInfoTypeAction.LoadContentSuccess -> Out(ArticleContentState.Content(action.articleTypes)) {
                // this.state reads the Out receiver's new Content state, not the Loading parameter
                // that it shadows.
                input { showState(this.state) }
            }
            is ArticleInfoTypeAction.LoadContentError -> Out(ArticleContentState.Error(action.failure)) {
                input { showState(this.state) }
            }
            else -> Out.skip(state, source)
        }
    }

    private fun handleError(
        state: ArticleContentState.Error,
        action: ArticleInfoTypeAction
    ): Out<ArticleContentState, ArticleInfoTypeAction> {
        return when (action) {
            is ArticleInfoTypeAction.Loading -> Out(ArticleContentState.Loading) {
                input { showState(this.state) }
                // fetchStatus returns an ArticleInfoTypeAction, so the wallet status result comes
                // back as an action for this reducer.
                input { interactor.fetchStatus() }
            }
            else -> Out.skip(state, source)
        }
    }
}
