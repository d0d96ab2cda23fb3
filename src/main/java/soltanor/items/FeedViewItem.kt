/*
 * Has the same shape as FeedItem for display. The one difference is that the header carries a
 * ready-made title string instead of a DateTime, so any date formatting happens before these items
 * are built.
 */
package soltanor.items

sealed class FeedViewItem {

    data class UnreadViewItem(
        val id: String,
        val title: String,
        val subtitle: String,
        val deeplink: String?,
    ) : FeedViewItem() {
        override fun toString(): String {
            return "UnreadViewItem(id=$id, title=$title, subtitle=$subtitle, deeplink=$deeplink)"
        }
    }

    data class ReadViewItem(
        val id: String,
        val title: String,
        val subtitle: String,
        val deeplink: String?,
    ) : FeedViewItem() {
        override fun toString(): String {
            return "ReadViewItem(id=$id, title=$title, subtitle=$subtitle, deeplink=$deeplink)"
        }
    }

    /**
     * A singleton, so all next-page markers compare equal and carry no state.
     */
    object NextPageViewItem : FeedViewItem()

    /**
     * Holds already-formatted header text.
     */
    data class TitleViewItem(
        val title: String,
    ) : FeedViewItem() {
        override fun toString(): String {
            return "TitleViewItem(title=$title)"
        }
    }
}
