package soltanor

import soltanor.items.FeedItem
import app.notifications2.Notification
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
        loadedPushFeeds: List<Notification> = emptyList(),
        after: String? = null
    ): NotificationsAction

    /**
     * Marks every notification as read; the result comes back as an action like the others.
     */
    suspend fun markAllAsRead(): NotificationsAction
}
