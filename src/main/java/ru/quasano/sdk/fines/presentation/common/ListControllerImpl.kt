/*
 * Runs a paged list as a state machine over a ContentView: each public action goes to the current
 * State, which picks the next state, updates the view and may start a load through loadPage. Loads
 * come from dataSource by page number, run on the io scheduler and return on the main thread to
 * whatever state is current then. The controller starts idle, so the first load must come from
 * refresh(). reset() cancels any load and leaves the controller in ResetState, where every action
 * is ignored.
 */
package ru.quasano.sdk.fines.presentation.common

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.Single
import rx.Subscription
import app.ui.ContentView

class ListControllerImpl<T>(
        val viewController: ContentView<T>,
        private val dataSource: (Int) -> Single<List<T>>
) {

    /**
     * Holds only the latest load's subscription; loadPage cancels it before starting another.
     */
    private var subscription: Subscription? = null
    /**
     * Number of the last page merged into data, 0 before any. loadMore asks for page + 1, so after
     * a first page page is 1 and the next request is for page 2.
     */
    var page = 0
    /**
     * Paging and refresh results change this list in place and pass the same instance to
     * showContent; within this class only LoadedState replaces it.
     */
    var data: MutableList<T> = mutableListOf()
    var state: State = IdleState()

    fun resetList() = state.reset()

    fun loadMore() = state.onLoadMore()

    fun refresh() = state.onRefresh()

    fun retry() = state.onRetry()

    /**
     * Cancelling first means a result from an older request never reaches the state after a newer
     * request starts.
     */
    private fun loadPage(page: Int) {
        cancelLoading()
        subscription = dataSource(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data: List<T> -> state.onData(data) }, { throwable: Throwable -> state.onError(throwable) })
    }

    private fun cancelLoading() {
        subscription?.run {
            if (!isUnsubscribed) {
                unsubscribe()
            }
        }
    }

    // Each state decides how the list reacts to user actions and to load results.
    abstract inner class State {

        open fun onData(data: List<T>) = Unit

        open fun onError(error: Throwable) = Unit

        open fun onLoadMore() = Unit

        open fun onRefresh() = Unit

        open fun onRetry() = Unit

        /**
         * ResetState overrides this with a no-op and inherits no-ops for everything else, so after
         * a reset the controller stays inert.
         */
        open fun reset() {
            state = ResetState()
            cancelLoading()
        }
    }

    inner class IdleState : State() {

        /**
         * This is the only action Idle reacts to; loadMore and retry do nothing until a refresh
         * has started.
         */
        override fun onRefresh() {
            state = LoadedState()
            viewController.showPullRefresh(true)
            loadPage(1)
        }
    }

    inner class EmptyPageState : State() {

        override fun onRefresh() {
            state = RefreshingState()
            viewController.showPaging(true)
            loadPage(1)
        }

        override fun onRetry() {
            state = LoadedState()
            viewController.showContent(false, emptyList())
            viewController.showPullRefresh(true)
            loadPage(1)
        }
    }

    inner class EmptyState : State() {

        override fun onRefresh() {
            state = LoadedState()
            viewController.showRetry(false)
            viewController.showPullRefresh(true)
            loadPage(1)
        }

        override fun onRetry() {
            state = LoadedState()
            viewController.showRetry(false)
            viewController.showPullRefresh(true)
            loadPage(1)
        }
    }

    inner class FirstPageErrorState : State() {

        override fun onRefresh() {
            state = LoadedState()
            viewController.showPagingError(false, null)
            viewController.showPullRefresh(true)
            loadPage(1)
        }

        override fun onRetry() {
            state = LoadedState()
            viewController.showPagingError(false, null)
            viewController.showPullRefresh(true)
            loadPage(1)
        }
    }

    inner class LoadedState : State() {

        override fun onError(error: Throwable) {
            state = FirstPageErrorState()
            viewController.showPullRefresh(false)
            viewController.showPagingError(true, error)
        }

        /**
         * An empty first page ends in EmptyState with a retry control; otherwise data is replaced
         * by a copy and page is reset to 1.
         */
        override fun onData(data: List<T>) {
            if (data.isEmpty()) {
                state = EmptyState()
                viewController.showPullRefresh(false)
                viewController.showRetry(true)
            } else {
                state = PagingState()
                this@ListControllerImpl.data = data.toMutableList()
                page = 1
                viewController.showContent(true, this@ListControllerImpl.data)
                viewController.showPullRefresh(false)
            }
        }

        /**
         * Repeats the first-page request without touching the view, replacing any load still in
         * flight.
         */
        override fun onRetry() = loadPage(1)
    }

    inner class PageLoadingState : State() {

        /**
         * page is left unchanged, so the next loadMore asks for the same page again.
         */
        override fun onError(error: Throwable) {
            state = PagingState()
            viewController.showProgress(false)
            viewController.showFailure(error)
        }

        /**
         * An empty page marks the end: EmptyPageState has no onLoadMore, so further scrolling
         * loads nothing. Example: with page 2, a 10-item result for page 3 is appended and page
         * becomes 3.
         */
        override fun onData(data: List<T>) {
            if (data.isEmpty()) {
                state = EmptyPageState()
                viewController.showProgress(false)
            } else {
                state = PagingState()
                this@ListControllerImpl.data.addAll(data)
                page++
                viewController.showProgress(false)
                viewController.showContent(true, this@ListControllerImpl.data)
            }
        }

        override fun onRefresh() {
            state = RefreshingState()
            viewController.showProgress(false)
            viewController.showPaging(true)
            loadPage(1)
        }

        override fun onRetry() {
            state = LoadedState()
            viewController.showContent(false, emptyList())
            viewController.showProgress(false)
            viewController.showPullRefresh(true)
            loadPage(1)
        }
    }

    inner class PagingState : State() {

        override fun onLoadMore() {
            state = PageLoadingState()
            viewController.showProgress(true)
            loadPage(page + 1)
        }

        override fun onRefresh() {
            state = RefreshingState()
            viewController.showPaging(true)
            loadPage(1)
        }

        /**
         * Shows empty content and restarts from the first page; data itself is only replaced once
         * LoadedState receives a non-empty result.
         */
        override fun onRetry() {
            state = LoadedState()
            viewController.showContent(false, emptyList())
            viewController.showPullRefresh(true)
            loadPage(1)
        }
    }

    inner class RefreshingState : State() {

        /**
         * A failed refresh keeps the old data and page, so paging continues from where it was.
         */
        override fun onError(error: Throwable) {
            state = PagingState()
            viewController.showPaging(false)
            viewController.showFailure(error)
        }

        /**
         * Data is cleared even when the refresh comes back empty, so stale items are not kept
         * behind EmptyState.
         */
        override fun onData(data: List<T>) {
            if (data.isEmpty()) {
                state = EmptyState()
                this@ListControllerImpl.data.clear()
                viewController.showContent(false, emptyList())
                viewController.showPaging(false)
                viewController.showRetry(true)
            } else {
                state = PagingState()
                this@ListControllerImpl.data.clear()
                this@ListControllerImpl.data.addAll(data)
                page = 1
                viewController.showPaging(false)
                viewController.showContent(true, this@ListControllerImpl.data)
            }
        }

        override fun onRetry() {
            state = LoadedState()
            viewController.showContent(false, emptyList())
            viewController.showPaging(false)
            viewController.showPullRefresh(true)
            loadPage(1)
        }
    }

    inner class ResetState : State() {

        override fun reset(): Unit = Unit
    }
}
