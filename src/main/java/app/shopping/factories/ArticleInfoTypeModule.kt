/*
 * Wraps the given WalletStatusFetcher in a new ArticleInfoTypeVmFactory on each call. The module
 * itself holds no state.
 */
package app.shopping.factories

import app.wallet.status.WalletStatusFetcher
import ru.quasano.money.shopping.articleInfoType.impl.ArticleInfoTypeVmFactory

class ArticleInfoTypeModule {

    fun createViewModelFactory(
        interactor: WalletStatusFetcher,
    ): ArticleInfoTypeVmFactory {
        return ArticleInfoTypeVmFactory(interactor)
    }

}
