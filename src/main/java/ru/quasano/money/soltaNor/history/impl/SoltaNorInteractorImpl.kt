/*
 * Adapts the notifications repository to the feed's action contract, turning each Outcome into a
 * NotificationsAction. Paging appends each fetched page to the notifications already loaded and
 * passes the returned cursor forward. While the user scrolls, loadNextPage marks visible unread
 * items as read and carries the marked ids forward so later calls skip them.
 */
package ru.quasano.money.soltaNor.history.impl

import soltanor.SoltaNorRepository
import soltanor.items.FeedItem
import soltanor.items.toFeedItems
import app.notifications2.Notification
import app.notifications.NotificationsAction
import api.result.Outcome

class SoltaNorInteractorImpl(
    private val repository: app.notifications22.SoltaNorRepository,
) : SoltaNorRepository {

    /**
     * The first page is a page request with nothing loaded yet and no cursor.
     */
    override suspend fun loadFirstPage(): NotificationsAction = getNotifications()

    /**
     * Marks every notification as read; success dismisses the feed.
     */
    override suspend fun markAllAsRead(): NotificationsAction =
        when (val readAllResult = repository.markAllRead()) {
            is Outcome.Success -> NotificationsAction.Dismiss
            is Outcome.Failure -> NotificationsAction.Fail(readAllResult.error)
        }

    override suspend fun loadNextPage(
        loadedPushFeeds: List<FeedItem>,
        lastPosition: Int,
        alreadyReadIds: List<String>,
    ): NotificationsAction {
        // lastPosition is an index, so with five items and lastPosition 2 the slice is the first
        // three items.
        val content = if (lastPosition != loadedPushFeeds.lastIndex) {
            loadedPushFeeds.subList(0, lastPosition + 1)
        } else {
            loadedPushFeeds
        }
        val unReadIds = content.filterIsInstance<FeedItem.UnreadItem>().map { it.id }
        if (unReadIds.isEmpty()) {
            return NotificationsAction.Reload
        }

        // Drops ids marked in earlier calls, so each id is sent to the repository at most once
        // while alreadyReadIds is passed back.
        val markAsRead = unReadIds.filter { !alreadyReadIds.contains(it) }
        if (markAsRead.isEmpty()) {
            return NotificationsAction.Reload
        }

        // On success the returned ids merge new and earlier marks, which the caller passes back as
        // alreadyReadIds; a failure only reloads, so those ids stay unmarked.
        return when (repository.markAsRead(markAsRead)) {
            is Outcome.Success -> NotificationsAction.SuccessMarkAsRead(ids = markAsRead + alreadyReadIds)
            is Outcome.Failure -> NotificationsAction.Reload
        }
    }

    override suspend fun getNotifications(
        loadedPushFeeds: List<Notification>,
        after: String?,
    ): NotificationsAction = when (val feedPage = repository.getNotifications(after)) {
        is Outcome.Success -> {
            // The whole accumulated list is rebuilt into feed items, not just the new page.
            val newItems = loadedPushFeeds + feedPage.value.items
            if (newItems.isEmpty()) {
                // Close is chosen only when neither earlier nor fetched pages hold anything.
                NotificationsAction.Close
            } else {
                // A null or empty cursor means the page just fetched is the last one.
                val hasNextPage = !feedPage.value.after.isNullOrEmpty()
                val items = newItems.toFeedItems(hasNextPage)
                NotificationsAction.SuccessLoadedContent(
                    notifications = newItems,
                    pushFeeds = items,
                    after = feedPage.value.after
                )
            }
        }

        is Outcome.Failure -> NotificationsAction.Fail(feedPage.error)
    }
}
