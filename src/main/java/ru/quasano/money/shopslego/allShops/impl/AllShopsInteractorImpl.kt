/*
 * Converts repository results for the shop preview list into screen actions, one method for the
 * first page and one for each following page. Both map a repository failure to LoadContentError
 * carrying the repository's error. Both also report a successful but empty page as
 * LoadContentError with a new TechnicalFailure.
 */
package ru.quasano.money.shopslego.allShops.impl

import api.error.TechnicalFailure
import api.result.Outcome
import app.shop.preview.ShopPreview
import app.shops.preview.ShopsPreviewAction
import shops.ShopsPreviewRepository
import shopsList.AllShopsInteractor

class AllShopsInteractorImpl(
    private val repository: ShopsPreviewRepository
) : AllShopsInteractor {

    override suspend fun loadShopPreviewList(): ShopsPreviewAction {
        return when (val result = repository.loadShopsPreview()) {
            is Outcome.Success -> {
                val response = result.value
                // An empty first page counts as an error, so LoadContentSuccess is only built with
                // at least one shop.
                if (response.items.isEmpty()) {
                    ShopsPreviewAction.LoadContentError(
                        failure = TechnicalFailure()
                    )
                } else {
                    // The response's after cursor is the value loadNextPageShopPreviewList takes
                    // to request the following page.
                    ShopsPreviewAction.LoadContentSuccess(
                        shopPreviewList = response.items,
                        after = response.after
                    )
                }
            }
            is Outcome.Failure -> {
                ShopsPreviewAction.LoadContentError(
                    failure = result.error
                )
            }
        }
    }

    override suspend fun loadNextPageShopPreviewList(
        after: String?,
        currentShopPreviewList: List<ShopPreview>
    ): ShopsPreviewAction {
        return when (val result = repository.loadShopsPreview(after)) {
            is Outcome.Success -> {
                val response = result.value
                // An empty next page also gives LoadContentError, and the caller's current list is
                // not returned with it.
                if (response.items.isEmpty()) {
                    ShopsPreviewAction.LoadContentError(
                        failure = TechnicalFailure()
                    )
                } else {
                    // Appends the new page after the items already held. For example, 20 current
                    // plus 10 loaded gives 30 in order, and duplicates across pages are kept.
                    ShopsPreviewAction.LoadNextPageShopsPreviewSuccess(
                        items = currentShopPreviewList + response.items,
                        after = response.after
                    )
                }
            }
            is Outcome.Failure -> {
                ShopsPreviewAction.LoadContentError(
                    failure = result.error
                )
            }
        }
    }
}
