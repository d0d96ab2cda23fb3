/*
 * List item with a positive and a negative button that forward taps to the two callbacks given at
 * construction.
 */
package chat.items

import adapter.ClickableItem
import adapter.ItemViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat.di.LayoutIds
import app.chat.di.ViewIds
import ru.evtatia.sdk.gui.widget.button.FlatButtonView

class ConfirmationButtonsItem(
    private val onPositiveClickListener: () -> Unit,
    private val onNegativeClickListener: () -> Unit
) : ClickableItem() {

    class ConfirmationButtonsViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ) : ItemViewHolder(inflater, parent, LayoutIds.item_confirmation_buttons) {

        private val positiveButton: FlatButtonView = itemView.findViewById(ViewIds.positive)
        private val negativeButton: FlatButtonView = itemView.findViewById(ViewIds.negative)

        fun getNegativeButton(): FlatButtonView {
            return negativeButton
        }

        fun getPositiveButton(): FlatButtonView {
            return positiveButton
        }
    }

    /**
     * bindViewHolder casts without a check, so the holder created for view type 11 must be a
     * ConfirmationButtonsViewHolder or binding throws ClassCastException.
     */
    override fun getViewType(): Int = 11

    /**
     * The listeners are set again on each bind, so a recycled holder runs this item's callbacks
     * and not those of the item it showed before.
     */
    override fun bindViewHolder(holder: ItemViewHolder) {
        val viewHolder = holder as ConfirmationButtonsViewHolder
        viewHolder.getPositiveButton().setOnClickListener { onPositiveClickListener.invoke() }
        viewHolder.getNegativeButton().setOnClickListener { onNegativeClickListener.invoke() }
    }
}
