/*
 * Forwards an article user action to the shop API after mapping it, and reduces the API response
 * to an Outcome that carries no data, so callers learn only success or a technical failure.
 */
package ru.quasano.money.shopping.repository

import api.error.TechnicalFailure2
import api.result.Outcome
import app.shopping.mapper.ArticleUserAction
import app.shopping.mapper.toArticleUserAction
import ru.quasano.money.client.api.errors.exception.execute
import ru.evtatia.sdk.yooshopping_specification.api.YooshoppingShopApi
import shops.repository.UserActionHandler

class ArticleUserActionsRepositoryImpl(
    private val shopApi: YooshoppingShopApi
) : UserActionHandler {

    override suspend fun handleUserAction(action: ArticleUserAction): Outcome<Unit> = execute {
            // Both arguments of the success branch are ignored, and the failure branch always
            // yields a fresh TechnicalFailure2, so error details from the API response never reach
            // callers.
            shopApi.shopsArticlesUserActionPost(action.toArticleUserAction()).fold(
                { _, _ -> Outcome.Success(Unit) },
                { Outcome.Failure(TechnicalFailure2()) }
            )
    }
}
