/*
 * Holds the headline row and sets its text from the TitleViewItem on bind. Size and margins come
 * from the adapter.
 */
package operationslist

import androidx.recyclerview.widget.RecyclerView
import operationslist.UnacceptedTransferItem.TitleViewItem
import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryLargeView

class TitleViewHolder(
    private val titleView: HeadlineSecondaryLargeView
) : RecyclerView.ViewHolder(titleView) {

    fun bind(item: TitleViewItem) {
        titleView.text = item.title
    }
}
