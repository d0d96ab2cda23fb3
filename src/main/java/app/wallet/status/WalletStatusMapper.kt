package app.wallet.status

import api.result.Outcome
import app.articles.state.ArticleInfoTypeAction
import app.shopping.mapper.ArticleItem

/**
 * Turns the outcome of loading the article items into the load state of the article info screen.
 */
object WalletStatusMapper {

    fun toStatus(outcome: Outcome<List<ArticleItem>>): ArticleInfoTypeAction = when (outcome) {
        is Outcome.Success -> ArticleInfoTypeAction.LoadContentSuccess(outcome.value)
        is Outcome.Failure -> ArticleInfoTypeAction.LoadContentError(outcome.error)
    }
}
