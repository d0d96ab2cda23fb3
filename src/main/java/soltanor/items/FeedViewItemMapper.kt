package soltanor.items

import android.content.Context
import app.utils.extensions.toTitle

/**
 * Turns the feed into the rows the screen shows, in the same order: a date header gets its title
 * from the date, every other element keeps its fields.
 */
fun List<FeedItem>.toFeedViewItems(context: Context): List<FeedViewItem> = map { item ->
    when (item) {
        is FeedItem.TitleDateItem -> FeedViewItem.TitleViewItem(item.date.toTitle(context))
        is FeedItem.UnreadItem -> FeedViewItem.UnreadViewItem(
            id = item.id,
            title = item.title,
            subtitle = item.subtitle,
            deeplink = item.deeplink,
        )
        is FeedItem.ReadItem -> FeedViewItem.ReadViewItem(
            id = item.id,
            title = item.title,
            subtitle = item.subtitle,
            deeplink = item.deeplink,
        )
        FeedItem.NextPageItem -> FeedViewItem.NextPageViewItem
    }
}
