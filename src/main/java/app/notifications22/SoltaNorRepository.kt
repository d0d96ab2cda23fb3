/*
 * Suspending contract for a notification feed: a summary, pages requested with an after value and
 * an optional limit, and marking given or all items read, each wrapped in Outcome.
 */
package app.notifications22

import api.result.Outcome
import app.notifications2.NotificationFeedResponse
import app.notifications2.NotificationFeedInfoResponse

interface SoltaNorRepository {

    suspend fun getSummary(): Outcome<NotificationFeedInfoResponse>

    suspend fun getNotifications(
        after: String?,
        limit: Int? = null
    ): Outcome<NotificationFeedResponse>

    suspend fun markAsRead(idList: List<String>): Outcome<Unit>

    suspend fun markAllRead(): Outcome<Unit>
}
