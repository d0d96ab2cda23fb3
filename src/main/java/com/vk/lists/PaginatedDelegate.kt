package com.vk.lists

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.core.Observable

/**
 * Loads a list page by page from a [PagedDataProvider] into an [AbstractPaginatedView]: the first
 * page when bound (after the builder's delay) and on [reload]/[refresh], the next one whenever the
 * list is scrolled to within the preload count of its end while more pages remain. The view shows
 * its progress view during a [reload], the error view when a load fails on an empty list and the
 * empty view when a load leaves the list empty.
 *
 * Two ways of paging: with [createWithOffset] the delegate moves the offset on by one page per
 * page loaded and stops when the offset reaches the count given to [setItemsCount]; with
 * [createBuilder] the provider moves it itself ([setOffset]) and says when the list ends
 * ([setHasMore]).
 */
class PaginatedDelegate private constructor(
    private val provider: PagedDataProvider<Any>,
    private var pageSize: Int,
    private val preloadCount: Int,
    private val reloadOnBindDelay: Long,
    private val advancesOffset: Boolean,
    private var dataInfoProvider: ItemCountProvider?
) {

    /**
     * The source of the pages. The delegate asks for an observable of a page with [loadItems]
     * ([refreshItems] for the first one) and hands it back to [bindData], where the provider
     * subscribes to it and shows the items.
     */
    interface PagedDataProvider<T : Any> {
        fun bindData(observable: Observable<T>, isReload: Boolean, helper: PaginatedDelegate)
        fun loadItems(offset: Int, helper: PaginatedDelegate): Observable<T>
        fun refreshItems(helper: PaginatedDelegate, isPullToRefresh: Boolean): Observable<T>
    }

    /**
     * Settings of a [PaginatedDelegate] before it is bound to its view.
     */
    class PaginatedDelegateBuilder internal constructor(
        private val provider: PagedDataProvider<*>,
        private val advancesOffset: Boolean
    ) {
        private var pageSize = DEFAULT_PAGE_SIZE
        private var preloadCount = DEFAULT_PRELOAD_COUNT
        private var reloadOnBindDelay = 0L

        /**
         * Counts the items of the list; when left null the view's own provider is used.
         */
        var dataInfoProvider: ItemCountProvider? = null

        fun setPageSize(pageSize: Int) = apply { this.pageSize = pageSize }

        /**
         * How many items before the end of the list the next page is asked for.
         */
        fun setPreloadCount(preloadCount: Int) = apply { this.preloadCount = preloadCount }

        /**
         * Milliseconds between binding to the view and the first load.
         */
        fun setReloadOnBindDelay(delayMs: Long) = apply { this.reloadOnBindDelay = delayMs }

        /**
         * Builds the delegate, binds it to [view] and starts the first load.
         */
        fun buildAndBindDelegate(view: AbstractPaginatedView): PaginatedDelegate {
            @Suppress("UNCHECKED_CAST")
            val delegate = PaginatedDelegate(
                provider as PagedDataProvider<Any>,
                pageSize,
                preloadCount,
                reloadOnBindDelay,
                advancesOffset,
                dataInfoProvider ?: view.dataInfoProvider
            )
            delegate.bind(view)
            return delegate
        }
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var view: AbstractPaginatedView? = null

    private var offset = 0
    private var hasMore = true
    private var itemsCount = UNKNOWN_COUNT
    private var isLoading = false

    private val scrollCallback = object : PagingScrollCallback {
        override fun onPagingScrolled(
            totalItemCount: Int,
            firstVisiblePosition: Int,
            lastVisiblePosition: Int,
            dx: Int,
            dy: Int
        ) {
            // E.g. 50 items with a preload count of 10: the next page is asked for once item 40 shows.
            if (lastVisiblePosition >= 0 && lastVisiblePosition >= totalItemCount - 1 - preloadCount) {
                loadNext()
            }
        }

        override fun onPagingStateChanged(newState: Int) = Unit
    }

    private val firstLoad = Runnable { reload() }

    private fun bind(view: AbstractPaginatedView) {
        this.view = view
        if (dataInfoProvider == null) dataInfoProvider = view.dataInfoProvider
        view.addPagingScrollCallback(scrollCallback)
        view.showProgress()
        mainHandler.postDelayed(firstLoad, reloadOnBindDelay)
    }

    fun getPageSize(): Int = pageSize

    fun getOffset(): Int = offset

    fun setOffset(offset: Int) {
        this.offset = offset
    }

    /**
     * Whether pages remain after the ones loaded (paging by the provider).
     */
    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * The number of items of the whole list; paging stops when the offset reaches it.
     */
    fun setItemsCount(count: Int) {
        itemsCount = count
    }

    private fun hasMorePages(): Boolean =
        if (advancesOffset) itemsCount == UNKNOWN_COUNT || offset < itemsCount else hasMore

    /**
     * Loads the list again from its first page, showing the view's progress view meanwhile.
     */
    fun reload() {
        view?.showProgress()
        loadFirst()
    }

    /**
     * Loads the list again from its first page while the items shown stay in place.
     */
    fun refresh() {
        loadFirst()
    }

    private fun loadFirst() {
        mainHandler.removeCallbacks(firstLoad)
        offset = 0
        hasMore = true
        itemsCount = UNKNOWN_COUNT
        start(provider.refreshItems(this, false), isReload = true)
    }

    private fun loadNext() {
        if (isLoading || !hasMorePages()) return
        start(provider.loadItems(offset, this), isReload = false)
    }

    private fun start(observable: Observable<Any>, isReload: Boolean) {
        isLoading = true
        val tracked = observable
            .doOnNext { if (advancesOffset) offset += pageSize }
            .doOnComplete { onMainThread { showResult() } }
            .doOnError { onMainThread { showFailure() } }
            .doFinally { isLoading = false }
        provider.bindData(tracked, isReload, this)
    }

    private fun showResult() {
        val view = view ?: return
        if ((dataInfoProvider?.getItemCount() ?: 0) == 0) view.showEmpty() else view.showList()
    }

    private fun showFailure() {
        val view = view ?: return
        // Items already shown stay; only an empty list gives way to the error view.
        if ((dataInfoProvider?.getItemCount() ?: 0) == 0) view.showError { reload() } else view.showList()
    }

    private fun onMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }

    companion object {
        private const val DEFAULT_PAGE_SIZE = 30
        private const val DEFAULT_PRELOAD_COUNT = 5
        private const val UNKNOWN_COUNT = -1

        /**
         * A builder whose delegate leaves the offset and the end of the list to [provider].
         */
        @JvmStatic
        fun createBuilder(provider: PagedDataProvider<*>): PaginatedDelegateBuilder =
            PaginatedDelegateBuilder(provider, advancesOffset = false)

        /**
         * A builder whose delegate moves the offset on by one page per page loaded.
         */
        @JvmStatic
        fun createWithOffset(provider: PagedDataProvider<*>): PaginatedDelegateBuilder =
            PaginatedDelegateBuilder(provider, advancesOffset = true)
    }
}
