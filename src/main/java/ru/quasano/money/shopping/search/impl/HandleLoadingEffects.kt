/*
 * Invoked with a Loading-state scope, it casts the stored action to Search and hands the scope's f
 * two blocks in order: an interactor article-page search, then logic.showState applied to
 * scope.c().
 */
package ru.quasano.money.shopping.search.impl

import app.shopping.mapper.ShopArticlesSearchParams
import catalog.action.ShopArticleSearchState
import catalog.action.ShopCatalogAction
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.f

internal class HandleLoadingEffects(
        private val action: ShopCatalogAction,
        private val logic: SearchBusinessLogic
) : (f_2.a_2<ShopArticleSearchState.Loading, ShopCatalogAction>) -> Unit {

    override fun invoke(scope: f_2.a_2<ShopArticleSearchState.Loading, ShopCatalogAction>) =
            registerEffects(scope)

    private fun registerEffects(scope: f_2.a_2<ShopArticleSearchState.Loading, ShopCatalogAction>) {
        with(scope) {
            // Throws ClassCastException unless the constructor was given a
            // ShopCatalogAction.Search; this local shadows the field of the same name.
            val action = action as ShopCatalogAction.Search
            f {
                // Sort, categories, flags and limit go into the params, while query and fields are
                // passed beside them.
                val params = ShopArticlesSearchParams(
                        sortBy = action.sortBy,
                        categories = action.categories,
                        flags = action.flags,
                        articlesLimit = action.articlesLimit)

                logic.interactor.searchArticlesPage(action.query, action.fields, params)
            }
            f { logic.showState(c()) }
        }
    }
}
