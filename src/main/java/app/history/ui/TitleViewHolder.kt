/*
 * Shows a TitleViewItem's text in a headline view; bind only copies the title and adds no click
 * handling.
 */
package app.history.ui

import androidx.recyclerview.widget.RecyclerView

import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryLargeView

internal class TitleViewHolder(private val titleView: HeadlineSecondaryLargeView) :
    RecyclerView.ViewHolder(titleView) {

    fun bind(item: HistoryViewItem.TitleViewItem) {
        titleView.text = item.title
    }
}
