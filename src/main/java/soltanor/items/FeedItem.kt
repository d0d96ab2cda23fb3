/*
 * Holds the entries of a feed: unread and read items with an id, texts and an optional deeplink, a
 * marker for loading the next page, and a date header.
 */
package soltanor.items

import datetime.DateTime

sealed class FeedItem {

    data class UnreadItem(
        val id: String,
        val title: String,
        val subtitle: String,
        val deeplink: String?,
    ) : FeedItem() {
        /**
         * Gives the same format a data class generates by default.
         */
        override fun toString(): String {
            return "UnreadItem(id=$id, title=$title, subtitle=$subtitle, deeplink=$deeplink)"
        }
    }

    data class ReadItem(
        val id: String,
        val title: String,
        val subtitle: String,
        val deeplink: String?,
    ) : FeedItem() {
        override fun toString(): String {
            return "ReadItem(id=$id, title=$title, subtitle=$subtitle, deeplink=$deeplink)"
        }
    }

    /**
     * A singleton with no data, so every next-page marker is equal to every other.
     */
    object NextPageItem : FeedItem()

    data class TitleDateItem(
        val date: DateTime,
    ) : FeedItem() {
        /**
         * The date is printed with DateTime's own toString.
         */
        override fun toString(): String {
            return "TitleDateItem(date=$date)"
        }
    }
}
