/*
 * Defines the two row models of the history preview. Both are data classes, so the diff callback's
 * equality check compares every constructor field, including the badge on plain rows.
 */
package history.preview

import android.graphics.drawable.Drawable

sealed class HistoryItem {

    abstract val id: String

    data class HistoryViewItem(
        override val id: String,
        val title: String?,
        val icon: Drawable?,
        val value: CharSequence,
        val incoming: Boolean,
        val badge: Drawable?
    ) : HistoryItem()

    data class HistoryBrandViewItem(
        override val id: String,
        val title: String?,
        val icon: Drawable?,
        val value: CharSequence,
        val incoming: Boolean
    ) : HistoryItem()
}
