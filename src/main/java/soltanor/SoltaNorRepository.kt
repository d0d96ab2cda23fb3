package soltanor

import soltanor.items.FeedItem
import model.NotificationItem
import app.notifications.NotificationsAction

interface SoltaNorRepository {

    /**
     * Returns the result as an action so the reducer can dispatch it.
     */
    suspend fun loadFirstPage(): NotificationsAction

    /**
     * Ids already read are passed along so the next page can reflect their read state.
     */
    suspend fun loadNextPage(
        loadedPushFeeds: List<FeedItem>,
        lastPosition: Int,
        alreadyReadIds: List<String>
    ): NotificationsAction

    suspend fun getNotifications(
        loadedPushFeeds: List<NotificationItem> = emptyList(),
        after: String? = null
    ): NotificationsAction
}
