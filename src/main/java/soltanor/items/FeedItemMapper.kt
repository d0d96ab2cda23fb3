package soltanor.items

import datetime.DateTime
import extensions.fromLocalDateTime
import extensions.isSameDay
import app.notifications2.Notification
import ru.quasano.money.soltaNor.domain.ReadStatus

// A date header is inserted before the first item and whenever the day changes.
fun List<Notification>.toFeedItems(hasNextPage: Boolean): List<FeedItem> {
    // An empty list yields no items at all: no date header and no next-page marker.
    if (isEmpty()) {
        return emptyList()
    }
    val data = mutableListOf<FeedItem>()

    val zone = DateTime.now().timeZone
    var currentDate = first().publishedAt.fromLocalDateTime()
        .withTimeZone(zone)

    // The first item always gets a header, so a non-empty result starts with a TitleDateItem.
    data.add(FeedItem.TitleDateItem(currentDate))
    forEach { item ->
        if (!currentDate.isSameDay(item.publishedAt.fromLocalDateTime())) {
            currentDate = item.publishedAt.fromLocalDateTime()
            data.add(FeedItem.TitleDateItem(currentDate))
            currentDate = item.publishedAt.fromLocalDateTime().withTimeZone(zone)
        }
        data.add(
            when (item.readStatus) {
                // Any status other than READ maps to UnreadItem.
                ReadStatus.READ -> FeedItem.ReadItem(
                    id = item.id,
                    title = item.title,
                    subtitle = item.body,
                    deeplink = item.deeplink,
                )
                else -> FeedItem.UnreadItem(
                    id = item.id,
                    title = item.title,
                    subtitle = item.body,
                    deeplink = item.deeplink,
                )
            }
        )
    }

    // The next-page marker, when present, is always the last element, after every notification.
    if (hasNextPage) {
        data.add(FeedItem.NextPageItem)
    }

    return data
}
