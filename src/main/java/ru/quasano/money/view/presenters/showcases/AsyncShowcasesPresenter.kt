package ru.quasano.money.view.presenters.showcases

import api.error.Failure

import catalog.showcase.ShowcasePresenter
import catalog.showcase.ShowcasePresenterImpl
import showcases.ShowcaseView

import ru.quasano.money.core.utils.Async
import ru.quasano.money.payments.model.ShowcaseItem
import ru.quasano.money.payments.model.ShowcaseItemCollection

class AsyncShowcasesPresenter(
    private val presenter: ShowcasePresenterImpl
) : ShowcasePresenter {

    /**
     * Runs on the caller's thread, so it takes effect before any later load is queued.
     */
    override fun setCategoryId(categoryId: Long) {
        presenter.setCategoryId(categoryId)
    }

    override fun loadItems() {
        // Loading runs off the calling thread, so this returns before any view callback fires.
        Async.execute {
            presenter.loadItems()
        }
    }

    override fun attachView(view: ShowcaseView?) {
        // Wrapping the view means every callback from the inner presenter reaches it on the main
        // thread, even when raised from background work; a null view is passed through unwrapped.
        presenter.attachView(view?.let { MainThreadView(it) })
    }

    override fun handleAction(item: ShowcaseItem) {
        // Handled in the background like loading; results come back through the main-thread view
        // wrapper.
        Async.execute {
            presenter.handleAction(item)
        }
    }

    // Forwards every call to the wrapped view on the main thread.
    private class MainThreadView(private val view: ShowcaseView) : ShowcaseView {

        override fun showPaymentScreen(martId: Long, parentOrganizationId: Long) {
            Async.runOnMainThread { view.showPaymentScreen(martId, parentOrganizationId) }
        }

        override fun showCategory(categoryId: Long, categoryTitle: String) {
            Async.runOnMainThread { view.showCategory(categoryId, categoryTitle) }
        }

        override fun showItem(item: ShowcaseItemCollection) {
            Async.runOnMainThread { view.showItem(item) }
        }

        override fun showError(failure: Failure) {
            Async.runOnMainThread { view.showError(failure) }
        }

        override fun showMobileScreen() {
            Async.runOnMainThread { view.showMobileScreen() }
        }

        override fun showTrafficTickets() {
            Async.runOnMainThread { view.showTrafficTickets() }
        }

        override fun showBillsScreen() {
            Async.runOnMainThread { view.showBillsScreen() }
        }

    }
}
