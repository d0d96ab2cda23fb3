/*
 * Chat row that shows a plain caption string in the infoMessage layout; it extends ClickableItem
 * rather than a chat message item.
 */
package chat.items

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.ClickableItem
import adapter.ItemViewHolder
import app.chat.di.LayoutIds
import app.chat.di.ViewIds
import ru.evtatia.sdk.gui.widget.text.TextCaption2View

internal class InfoMessageItem(
    private val messageText: String
): ClickableItem() {
    /**
     * View type 12 keeps this row apart from the message rows, which use 6 and 7.
     */
    override fun getViewType(): Int {
        return 12
    }
    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)

        (holder as InfoMessageHolder).messageView.text = messageText
    }

    internal class InfoMessageHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder(inflater, parent, LayoutIds.infoMessage) {

        val messageView: TextCaption2View = itemView.findViewById<TextCaption2View>(ViewIds.message)
    }
}
