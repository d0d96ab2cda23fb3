/*
 * Converts notification-feed API models into app models wrapped in Outcome.Success, and builds a
 * display name from UserInfo name parts.
 */
package app.notifications2

import api.result.Outcome
import app.userinfo.UserInfo
import ru.quasano.money.soltaNor.domain.ReadStatus
import ru.evtatia.sdk.wallet_api_feed_notification_specification.model.GetNotificationFeedApiResponse
import ru.evtatia.sdk.wallet_api_feed_notification_specification.model.Notification
import ru.evtatia.sdk.wallet_api_feed_notification_specification.model.NotificationFeedInfoApiResponse

fun UserInfo.composeText(): String? {
    // Each present name part gets a trailing space, so first name "Ann", no middle name and last
    // name "Lee" give "Ann Lee".
    val text = (firstName?.let { "$it " } ?: "") +
            (middleName?.let { "$it " } ?: "") +
            (lastNameTrimmed ?: "")

    // Returns null when nothing but spaces remain, for example when every part is null or empty.
    return if (text.replace(" ", "").isNotEmpty()) text else null
}

private fun Notification.toItem() = app.notifications2.Notification(
    id = id,
    title = title,
    body = body,
    readStatus = readStatus.mapReadStatus(),
    publishedAt = publishedAt,
    type = type,
    deeplink = deeplink,
    additionalParameters = additionalParameters
)

fun NotificationFeedInfoApiResponse.toFeedInfoResult() = Outcome.Success(NotificationFeedInfoResponse(hasNewNotifications))

fun GetNotificationFeedApiResponse.toFeedResult() =
    Outcome.Success(NotificationFeedResponse(items = items.mapNotifications(), after = after))

private fun List<Notification>.mapNotifications(): List<app.notifications2.Notification> {
    // toItem never returns null, so every item is kept.
    return mapNotNull { it.toItem() }
}

private fun Notification.ReadStatus.mapReadStatus(): ReadStatus =
    when (this) {
        Notification.ReadStatus.READ -> ReadStatus.READ
        Notification.ReadStatus.UNREAD -> ReadStatus.UNREAD
        // Unknown statuses are treated as unread.
        Notification.ReadStatus.UNKNOWN_ENUM -> ReadStatus.UNREAD
    }
