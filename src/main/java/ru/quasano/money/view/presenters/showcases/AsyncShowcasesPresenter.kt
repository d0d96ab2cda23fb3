/*
 * Wraps a ShowcasePresenterImpl so that loading and item clicks run through Async.execute, while
 * every callback the inner presenter makes to the view is posted back with Async.runOnMainThread.
 * setCategoryId and attachView still reach the inner presenter on the caller's thread. As a
 * result, the inner presenter may be touched from the caller's thread and from Async work.
 */
package ru.quasano.money.view.presenters.showcases

import api.error.Failure

import catalog.showcase.ShowcasePresenter
import catalog.showcase.ShowcasePresenterImpl
import catalog.showcase.ShowcaseView

import ru.quasano.money.core.utils.Async
import ru.quasano.money.payments.model.ShowcaseItem
import ru.quasano.money.payments.model.ShowcaseItemCollection

class AsyncShowcasesPresenter(
    private val presenter: ShowcasePresenterImpl
) : ShowcasePresenter {

    /**
     * This call is forwarded directly instead of through Async, so the id is already set by the
     * time a later load call queues its work.
     */
    override fun setCategoryId(categoryId: Long) {
        presenter.setCategoryId(categoryId)
    }

    /**
     * Returns at once. The inner load runs through Async.execute and reports through whatever view
     * was attached, which is wrapped in MainThreadView.
     */
    override fun load() {
        Async.execute {
            presenter.load()
        }
    }

    override fun attachView(view: ShowcaseView?) {
        // Wrapping the view means every callback from the inner presenter reaches it on the main
        // thread, even when raised from background work. Null detaches the view.
        presenter.attachView(view?.let { MainThreadView(it) })
    }

    /**
     * Like load, the click is handled away from the caller's thread. Any navigation that results
     * comes back through MainThreadView.
     */
    override fun onItemClick(item: ShowcaseItem) {
        Async.execute {
            presenter.onItemClick(item)
        }
    }

    // Forwards every call to the wrapped view on the main thread.
    private class MainThreadView(private val view: ShowcaseView) : ShowcaseView {

        /**
         * Each override posts the call instead of making it directly, so the wrapped view may
         * receive it after this method has returned.
         */
        override fun showCollection(item: ShowcaseItemCollection) {
            Async.runOnMainThread { view.showCollection(item) }
        }

        override fun openTransfersCategory() {
            Async.runOnMainThread { view.openTransfersCategory() }
        }

        override fun openLifestyleCategory() {
            Async.runOnMainThread { view.openLifestyleCategory() }
        }

        override fun openPaymentsCategory() {
            Async.runOnMainThread { view.openPaymentsCategory() }
        }

        override fun openCategory(categoryId: Long, categoryTitle: String) {
            Async.runOnMainThread { view.openCategory(categoryId, categoryTitle) }
        }

        override fun openMartItem(paymentScid: Long, categoryId: Long) {
            Async.runOnMainThread { view.openMartItem(paymentScid, categoryId) }
        }

        override fun showError(failure: Failure) {
            Async.runOnMainThread { view.showError(failure) }
        }
    }
}
