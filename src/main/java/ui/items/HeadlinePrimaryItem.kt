/*
 * Shows one title string in a primary headline. The holder inflates its own layout and looks up
 * the headline view once, and each bind only pushes the current title into it.
 */
package ui.items

import adapter.ClickableItem
import adapter.ItemViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import io.you.money.R
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryView

class HeadlinePrimaryItem(
    private val title: String
) : ClickableItem() {

    override fun getViewType(): Int = 37

    override fun bindViewHolder(holder: ItemViewHolder) {
        super.bindViewHolder(holder)
        // The cast requires the adapter to create a HeadlinePrimaryHolder for this kind.
        val headlinePrimaryHolder = holder as HeadlinePrimaryHolder
        headlinePrimaryHolder.view.setText(title)
    }

    class HeadlinePrimaryHolder(inflater: LayoutInflater, parent: ViewGroup) :
        ItemViewHolder(inflater, parent, R.layout.item_showcase_headline) {

        /**
         * The lookup runs once per holder at construction, not on each bind.
         */
        val view: HeadlinePrimaryView = itemView.findViewById(R.id.headline)
    }
}
