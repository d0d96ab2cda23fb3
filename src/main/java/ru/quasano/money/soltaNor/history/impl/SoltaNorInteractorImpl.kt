package ru.quasano.money.soltaNor.history.impl

import feedhistory.SoltaNorInteractor
import soltanor.items.FeedItem
import soltanor.items.FeedItemMapper
import feedmodel.NotificationItem
import feedrepository.PushFeedRepository
import app.notifications.NotificationsAction
import api.result.Outcome

class SoltaNorInteractorImpl(
    private val repository: PushFeedRepository,
) : SoltaNorInteractor {

    /**
     * Only loads the first page; success dismisses without marking any items as read here.
     */
    override suspend fun readAllNotifications(): NotificationsAction =
        when (val firstPageFeed = repository.loadFirstPage()) {
            is Outcome.Success -> NotificationsAction.Dismiss
            is Outcome.Failure -> NotificationsAction.Fail(firstPageFeed.error)
        }

    override suspend fun readNotifications(
        loadedPushFeeds: List<FeedItem>,
        lastPosition: Int,
        alreadyReadIds: List<String>,
    ): NotificationsAction {
        // When lastPosition is not the last index, only items up to and including it count as
        // seen, e.g. lastPosition 2 takes the first three items.
        val content = if (lastPosition != loadedPushFeeds.lastIndex) {
            loadedPushFeeds.subList(0, lastPosition + 1)
        } else {
            loadedPushFeeds
        }
        val unReadIds = content.filterIsInstance<FeedItem.UnreadItem>().map { it.id }
        if (unReadIds.isEmpty()) {
            return NotificationsAction.Reload
        }

        // Skips ids already sent so the same item is not marked twice; with none left there is
        // nothing to send.
        val markAsRead = unReadIds.filter { !alreadyReadIds.contains(it) }
        if (markAsRead.isEmpty()) {
            return NotificationsAction.Reload
        }

        // The returned ids merge the new and old ids, so the caller can pass them back as
        // alreadyReadIds next time.
        return when (repository.markAsRead(markAsRead)) {
            is Outcome.Success -> NotificationsAction.SuccessMarkAsRead(ids = markAsRead + alreadyReadIds)
            is Outcome.Failure -> NotificationsAction.Reload
        }
    }

    override suspend fun getNotifications(
        loadedPushFeeds: List<NotificationItem>,
        after: String?,
    ): NotificationsAction = when (val feedPage = repository.getNotifications(after)) {
        is Outcome.Success -> {
            // Pages are appended to what is already loaded; a missing after token means the last
            // page.
            val newItems = loadedPushFeeds + feedPage.value.items
            // No items at all, loaded or new, closes the feed instead of showing an empty list.
            if (newItems.isEmpty()) {
                NotificationsAction.Close
            } else {
                val hasNextPage = !feedPage.value.after.isNullOrEmpty()
                val items = FeedItemMapper.toFeedItems(newItems, hasNextPage)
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
