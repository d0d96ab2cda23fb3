package app.wallet.status

import api.result.Outcome
import app.articles.state.ArticleLoadState
import app.shopping.mapper.ArticleItem

/**
 * Turns the outcome of loading the article items into the load state of the article info screen.
 */
object WalletStatusMapper {

    fun toStatus(outcome: Outcome<List<ArticleItem>>): ArticleLoadState = when (outcome) {
        is Outcome.Success -> ArticleLoadState.LoadContentSuccess(outcome.value)
        is Outcome.Failure -> ArticleLoadState.LoadContentError(outcome.error)
    }
}
