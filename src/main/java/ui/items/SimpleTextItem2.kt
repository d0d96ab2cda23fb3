/*
 * Shows nullable text in the TextView with the platform text1 ID inside the inflated layout; each
 * bind only copies the text.
 */
package ui.items

import adapter.ClickableItem
import adapter.ItemViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import io.you.money.R

class SimpleTextItem2(
    private val text: CharSequence?
) : ClickableItem() {

    override fun getViewType(): Int = 60

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        val simpleTextHolder = holder as SimpleTextHolder
        // A null text makes the TextView show empty text.
        simpleTextHolder.textView.text = text
    }

    class SimpleTextHolder(inflater: LayoutInflater, parent: ViewGroup) :
        ItemViewHolder(inflater, parent, R.layout.item_simple_transfers) {

        /**
         * The layout must contain a TextView with android.R.id.text1, or this lookup finds
         * nothing.
         */
        val textView: TextView = itemView.findViewById(android.R.id.text1)
    }
}
