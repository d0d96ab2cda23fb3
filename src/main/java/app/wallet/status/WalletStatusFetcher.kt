package app.wallet.status

import app.articles.state.ArticleInfoTypeAction

/**
 * Loads what the article info screen shows and reports it as the screen's next load state.
 */
interface WalletStatusFetcher {

    suspend fun fetchStatus(): ArticleInfoTypeAction
}
