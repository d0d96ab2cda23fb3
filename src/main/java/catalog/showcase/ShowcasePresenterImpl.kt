/*
 * Drives a showcase screen for one category. load fetches items from the local repository, then
 * from the remote one, and passes each result to the attached view; with no view attached, results
 * are dropped. A local failure is ignored, while a remote failure reaches the view as an error, so
 * cached items may be shown and then followed by fresh data or an error. Taps are tracked before
 * being routed to view navigation. Until setCategoryId is called, both loads and clicks use
 * category 0.
 */
package catalog.showcase

import analytics4.AnalyticsListener
import api.result.Outcome
import app.catalog.CategoryAnalytics
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.payments.model.MartItem
import ru.quasano.money.payments.model.ShowcaseItem
import ru.quasano.money.payments.model.ShowcaseItemCollection
import showcase.ShowcaseRepository

class ShowcasePresenterImpl(
    private val showcasesRepositoryLocal: ShowcaseRepository,
    private val showcasesRepositoryRemote: ShowcaseRepository,
    private val catalogAnalytics: CategoryAnalytics,
    private val analyticsSender: AnalyticsListener
) : ShowcasePresenter {

    var view: ShowcaseView? = null
        private set

    var categoryId: Long = 0
        private set

    override fun setCategoryId(categoryId: Long) {
        this.categoryId = categoryId
    }

    override fun load() {
        val localResult = showcasesRepositoryLocal.loadItems(categoryId = categoryId)
        if (localResult is Outcome.Success) {
            handleResponse(localResult)
        }

        val serverResult = showcasesRepositoryRemote.loadItems(categoryId = categoryId)
        handleResponse(serverResult)
    }

    override fun attachView(view: ShowcaseView?) {
        this.view = view
    }

    override fun onItemClick(item: ShowcaseItem) {
        trackItemTap(item.id)

        // Only MartItem and ShowcaseItemCollection are handled; any other ShowcaseItem subtype
        // throws, after the tap has already been tracked.
        when (item) {
            is MartItem -> view?.openMartItem(item.id, categoryId)
            is ShowcaseItemCollection -> handleCollectionClick(item)
            else -> throw IllegalArgumentException("unknown item class: ${item::class.java.name}")
        }
    }

    // Some collections open their own screens, the rest open as a generic category
    private fun handleCollectionClick(item: ShowcaseItemCollection) = when (val id = item.id) {
        157291L -> view?.openTransfersCategory()
        527119L -> view?.openLifestyleCategory()
        -3L -> view?.openPaymentsCategory()
        else -> view?.openCategory(id, item.title)
    }

    private fun trackItemTap(itemId: Long) {
        // Taps inside this one category are reported with an extra event
        if (categoryId == -288993L) {
            analyticsSender.onEvent(AnalyticsEvent("catalog.tapOnAnotherCategory"))
        }

        // Sends the tapped item's id as the category id, not the current categoryId.
        catalogAnalytics.sendCategoryTap(categoryId = itemId)
    }

    private fun handleResponse(response: Outcome<ShowcaseItemCollection>) {
        when (response) {
            is Outcome.Success -> view?.showCollection(response.value)
            is Outcome.Failure -> view?.showError(response.error)
        }
    }
}
