/*
 * Supplies a paginated friend list. PaginatedDelegate calls loadItems or refreshItems, then passes
 * the Observable to bindData, whose subscription writes rows into dataSet and advances the
 * delegate's offset. A nonzero appId searches users through the ad bridge with the current query
 * and shows plain rows. Zero loads the mini apps bridge list and inserts LetterItem headers
 * wherever the first letter changes. initList must run so the view builds the delegate, and
 * release disposes every bindData subscription.
 */
package com.vk.superapp.browser.internal.ui.friends

import com.vk.dto.common.id.UserId
import com.vk.lists.ListDataSet
import com.vk.lists.PaginatedDelegate
import com.vk.superapp.api.dto.user.WebUserShortInfo
import com.vk.superapp.bridges.SuperappBridges
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class FriendsPresenter(
    private val view: FriendsView,
    private val appId: Long
) : PaginatedDelegate.PagedDataProvider<List<WebUserShortInfo>> {

    val dataSet = ListDataSet<FriendListItem>()
    private val disposables = CompositeDisposable()
    private var query = ""
    private var multiSelect = false

    private fun onItemsLoaded(reload: Boolean, helper: PaginatedDelegate, response: List<WebUserShortInfo>) {
        if (reload) {
            // Clearing before appending makes a refresh replace the list rather than extend it.
            dataSet.clear()
        }

        val friends = if (appId != 0L) {
            response.map { user -> UserItem(user) }
        } else {
            val items = mutableListOf<FriendListItem>()

            // Starts from the last row already in dataSet, so a page that continues the previous
            // letter gets no duplicate header. For example, if one page ends with "Anna" and the
            // next starts with "Alex", no second 'A' header is added.
            var lastLetter = when (val last = dataSet.list.lastOrNull()) {
                is UserItem -> last.user.fullName?.firstOrNull()
                else -> null
            }

            response.forEach {
                val letter = it.fullName?.firstOrNull()
                // A null letter from a missing or empty name still updates lastLetter but adds no
                // header, so the next named user gets a header again.
                if (letter != lastLetter) {
                    letter?.let { items.add(LetterItem(it)) }
                    lastLetter = letter
                }

                items.add(UserItem(it))
            }

            items
        }

        dataSet.appendItems(friends)

        // The offset grows by a full page even if fewer users came back; with a page size of 50 it
        // goes 0, 50, 100.
        helper.setOffset(helper.getOffset() + helper.getPageSize())
        // A short page, for example 37 of 50, ends paging.
        helper.setHasMore(response.size >= helper.getPageSize())
    }

    private fun onLoadError(e: Throwable) {
        view.showError()
    }

    override fun bindData(observable: Observable<List<WebUserShortInfo>>, isReload: Boolean, helper: PaginatedDelegate) {
        disposables.add(observable.subscribe({ onItemsLoaded(isReload, helper, it) }, { onLoadError(it) }))
    }

    override fun loadItems(offset: Int, helper: PaginatedDelegate): Observable<List<WebUserShortInfo>> {
        return if (appId != 0L) {
            SuperappBridges.api.getAdBridge().searchUsers(appId, offset, helper.getPageSize(), query)
        } else {
            SuperappBridges.api.getMiniAppsBridge().getUsers(offset, helper.getPageSize())
        }
    }

    override fun refreshItems(helper: PaginatedDelegate, isPullToRefresh: Boolean): Observable<List<WebUserShortInfo>> {
        return loadItems(0, helper)
    }

    fun onSelectionChanged(ids: Set<UserId>) {
        view.setSelectedFriends(ids)
    }

    fun initList() {
        val builder = PaginatedDelegate.createBuilder(this).setPageSize(50).setPreloadCount(10)
        view.setupList(builder)
    }

    fun release() {
        disposables.dispose()
    }

    fun onQueryChanged(helper: PaginatedDelegate, query: String) {
        // Reload the list only when the query actually changes
        if (query != this.query) {
            this.query = query
            helper.refresh()
        }
    }

    /**
     * Selects the first of [ids] when multi-select is off.
     */
    fun selectDefaultFriend(ids: Set<UserId>) {
        // Only one friend can be selected in a single select mode.
        if (!multiSelect) view.setSelectedFriends(setOfNotNull(ids.firstOrNull()))
    }

    /**
     * Sets whether several friends can be selected.
     */
    fun setMultiSelect(multiSelect: Boolean) {
        this.multiSelect = multiSelect
    }

}
