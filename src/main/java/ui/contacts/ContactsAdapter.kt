/*
 * Shows a contact list of header rows and contact rows through a diffing ListAdapter.
 * getItemViewType maps each item to a view type, and onCreateViewHolder builds the matching widget
 * in code. onBindViewHolder then casts the holder back and fills it, so all three must agree on
 * the type constants.
 */
package ui.contacts

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemImageRoundDetailLargeView

internal class ContactsAdapter(
    private val onContactClickListener: (PhoneItem) -> Unit
) : ListAdapter<ListItem, ItemViewHolder<*>>(ListItemDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is HeaderItem -> VIEW_TYPE_HEADER
            // Only a null item fails here. Any item that is not a header, whether a PhoneItem or
            // not, gets the contact view type.
            null -> throw RuntimeException("Unknown type for item: $item")
            else -> VIEW_TYPE_CONTACT
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder<*>, position: Int) {
        when (val item = getItem(position)) {
            is HeaderItem -> {
                val viewHolder = holder as HeaderViewHolder
                viewHolder.bind(item)
            }
            is PhoneItem -> {
                val viewHolder = holder as PhoneViewHolder
                viewHolder.bind(item)
                // Set on every bind so that a recycled view calls back with the item now at its
                // position, not the one it showed before.
                viewHolder.view.setOnClickListener {
                    onContactClickListener(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        val context = parent.context
        return when (viewType) {
            VIEW_TYPE_CONTACT -> PhoneViewHolder(
                ItemImageRoundDetailLargeView(
                    context
                )
            )
            VIEW_TYPE_HEADER -> HeaderViewHolder(
                HeadlineSecondaryLargeView(
                    context
                )
            )
            else -> throw RuntimeException("Unknown view type: $viewType")
        }
    }

    companion object {

        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_CONTACT = 2
    }
}
