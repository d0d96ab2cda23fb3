/*
 * Resolves shop details for an article and loads lists of viewed articles, turning repository
 * Outcome results into ShopInfoState values. loadArticleState fetches the shop directly by id, or
 * first fetches the article and then its shop through getShopWithSucceedArticle. Any failure on
 * that path ends in ShopInfoState.Loading, while a failed article list becomes FailLoaded carrying
 * the error.
 */
package ru.quasano.money.shopping.view_history.impl

import app.shopping.mapper.ArticleViewHistory
import shops.repository.ShopCatalogRepository
import shops.repository.ShopRepository
import api.result.Outcome
import ru.quasano.money.shopping.domain.Article
import shop.state2.ShopInfoState
import app.shopping.viewhistory.ViewHistoryRepository

internal class ViewHistoryInteractorImpl(
    private val articlesRepository: ShopCatalogRepository,
    private val shopsRepository: ShopRepository
) : ViewHistoryRepository {

    // A known shop id takes priority; otherwise the shop is resolved through the article
    override suspend fun loadArticleState(
        articleId: String?,
        shopId: String?
    ): ShopInfoState {
        // Example: shopId "s1" with any articleId calls only getShop("s1"), and the article
        // repository is not touched.
        return if (shopId != null) {
            when (val shopResponse = shopsRepository.getShop(shopId)) {
                is Outcome.Failure -> {
                    // A failed shop load maps to Loading rather than an error state, and the error
                    // value is not passed on.
                    ShopInfoState.Loading
                }

                is Outcome.Success -> {
                    ShopInfoState.LoadShopInfoSuccess(shopResponse.value)
                }
            }
        } else if (articleId == null) {
            // With neither id there is nothing to look up, so Loading is returned without any
            // repository call.
            ShopInfoState.Loading
        } else {
            // Two sequential calls: the loaded article supplies the shopId for the second lookup,
            // and a failure at either step reaches the when below as Outcome.Failure.
            val articleResponse = when (val article = articlesRepository.getArticle(articleId)) {
                is Outcome.Failure -> {
                    // The error is wrapped in a new Failure so both branches give an Outcome of
                    // ShopInfoState.
                    Outcome.Failure(article.error)
                }

                is Outcome.Success -> {
                    getShopWithSucceedArticle((article.value))
                }
            }
            when (articleResponse) {
                is Outcome.Failure -> {
                    // Article and shop failures both end here as Loading.
                    ShopInfoState.Loading
                }

                is Outcome.Success -> {
                    articleResponse.value
                }
            }
        }
    }

    /**
     * Called only with a loaded article. It returns the shop wrapped as LoadShopInfoSuccess, or
     * the shop's error in a new Failure.
     */
    private suspend fun getShopWithSucceedArticle(articleResponse: Article): Outcome<ShopInfoState> {
        when (val shopResponse = shopsRepository.getShop(articleResponse.shopId)) {
            is Outcome.Failure -> {
                return Outcome.Failure(shopResponse.error)
            }

            is Outcome.Success -> {
                return Outcome.Success(ShopInfoState.LoadShopInfoSuccess(shopResponse.value))
            }
        }
    }

    override suspend fun getShopsArticlesViewHistory(
        cachedArticles: List<ArticleViewHistory>,
        articlesAfter: String?,
        articlesLimit: Int?
    ): ShopInfoState {

        // articlesAfter and articlesLimit go straight to getArticles, and the result's after value
        // is returned in SuccessLoaded for the caller to pass next time.
        return when (val shopInfo = articlesRepository.getArticles(articlesAfter, articlesLimit)) {
            is Outcome.Success -> if (shopInfo.value.items.isEmpty()) {
                // An empty result yields Initial, which carries neither the cached entries nor a
                // new after value.
                ShopInfoState.Initial
            } else {
                // Cached entries stay first: cachedArticles [a, b] plus loaded items [c] gives [a,
                // b, c].
                ShopInfoState.SuccessLoaded(
                    cachedArticles + shopInfo.value.items,
                    shopInfo.value.after
                )
            }

            is Outcome.Failure -> {
                ShopInfoState.FailLoaded(shopInfo.error)
            }
        }
    }
}
