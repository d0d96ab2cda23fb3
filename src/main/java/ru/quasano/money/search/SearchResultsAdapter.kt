/*
 * Turns search results into grouped list rows, where each result becomes a group headed by a title
 * row. A group with more than MAX_GROUP_ITEMS items shows the first five plus a "more" action that
 * adds the rest. search cancels any active job, stores the query and calls dismiss. dismiss
 * reports state 1, clears the list and runs SearchService.search in scope on mainDispatcher, then
 * renders the results and reports state 2. refreshJob ties these steps together so that a new
 * query cancels a render that is still running.
 */
package ru.quasano.money.search

import android.annotation.SuppressLint
import android.content.Context
import adapter.ClickableItem
import adapter.MessageItem
import search2.SearchConverters
import search2.SearchResultConverter
import app.dao.LocalCategoriesStorage
import app.dao.ShowcaseDao
import app.grouped.adapter.GroupedAdapter
import io.you.money.R
import ui.items.ItemsGroup
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.logging.AppLogger
import search.IndexListener
import search.ShowcaseListener

class SearchResultsAdapter(
    private val context: Context,
    private val showcaseReferenceRepository: ShowcaseDao,
    private val showcaseRepresentationRepository: LocalCategoriesStorage,
    private val clickListener: ShowcaseListener,
    private val searchStateListener: IndexListener,
    private val scope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher
) : GroupedAdapter() {

    /**
     * Job of the latest dismiss run; cancel acts on it only while it is still active.
     */
    private var refreshJob: Job? = null
    private var query: String? = null

    private fun buildGroup(
        groupId: Int,
        groupData: SearchResultConverter<*>,
        items: List<ClickableItem>
    ): ItemsGroup {
        val builder = ItemsGroup.Builder()
        // With 7 items, items 0 to 4 show at once and the title carries a "more" action; tapping
        // it adds items 5 and 6, hides the action and redraws the title row.
        if (items.size > MAX_GROUP_ITEMS) {
            val messageItem = MessageItem.Builder().setTitle(
                context,
                groupData.titleRes
            ).setActionText(
                context,
                R.string.more
            ).setListener { titleItem ->
                addItemsToGroup(
                    groupId,
                    items.subList(MAX_GROUP_ITEMS, items.size)
                )
                titleItem.setShowAction(false)
                // The title row sits one position before the group's first item, so this position
                // minus one is the row redrawn without its action.
                notifyItemChanged(getItemPosition(groupId, 0) - 1)
            }.setShowAction(true).build()
            builder.addPrimaryItem(messageItem)
                .setSecondaryItems(ArrayList(items.subList(0, MAX_GROUP_ITEMS)))
        } else {
            val messageItem = MessageItem.Builder().setTitle(
                context,
                groupData.titleRes
            ).build()
            builder.addPrimaryItem(messageItem).setSecondaryItems(items)
        }
        return builder.build()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun renderSearchResults(searchResults: List<SearchResult<*>>, itemsBefore: Int) {
        val size = searchResults.size
        if (size == 0) {
            AppLogger.debug(LOG_TAG, "searchResults has 0 items")
            return
        }
        AppLogger.debug(LOG_TAG, "searchResults has $size items")
        var addedItems = 0
        var i = 0
        while (i < size) {
            val searchResult = searchResults[i]
            // groupId is the result's index i; a type with no converter ends the loop, so later
            // results are not shown even if their types are known.
            val groupData: SearchResultConverter<*>? = SearchConverters.createConverter(
                searchResult,
                showcaseReferenceRepository,
                showcaseRepresentationRepository,
                clickListener
            )
            if (groupData != null) {
                val items = groupData.createItems(context)
                // Sums the counts returned by addGroup, so the check after the loop can tell
                // whether any rows were added.
                addedItems += addGroup(buildGroup(i, groupData, items))
                ++i
            } else {
                AppLogger.warn(LOG_TAG, "Do not know how to display group: ${searchResult.type}")
                break
            }
        }
        // A full refresh is forced only when this render added nothing and the list was already
        // empty before the search.
        if (addedItems == 0 && itemsBefore == 0) {
            notifyDataSetChanged()
        }
    }

    /*
        Public interface
     */

    fun search(queryText: String) {
        cancel()
        this.query = queryText
        dismiss()
    }

    override fun cancel() {
        refreshJob?.takeIf { it.isActive }?.apply {
            cancel()
        }
    }

    override fun dismiss() {
        // state 1 while the search runs, 2 once the results are rendered
        searchStateListener.onIndexChanged(1)
        // Counted before clear, so renderSearchResults knows whether rows were on screen before
        // this search.
        val itemCount = itemCount
        clear()
        // With no query set, the list stays cleared and no job starts.
        val query = this.query ?: return
        refreshJob = scope.launch(mainDispatcher) {
            // SearchService.search is given Dispatchers.IO, while the rendering and the state
            // report after it run on mainDispatcher.
            val searchResults = SearchService.search(query, Dispatchers.IO)
            renderSearchResults(searchResults, itemCount)
            searchStateListener.onIndexChanged(2)
        }
    }

    companion object {
        private const val LOG_TAG: String = "Search"
        private const val MAX_GROUP_ITEMS = 5
    }
}
