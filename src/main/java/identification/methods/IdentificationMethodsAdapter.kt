/*
 * Shows the identification methods screen as one flat list of filter links, headers, method cards,
 * dividers and informers. An item's class picks a view type code, the code picks which view is
 * built and which holder wraps it, and the holder's class picks how it is bound, so these three
 * mappings must stay in step. Filter and method rows forward taps to onItemClick, and method cards
 * get spacing that depends on the item after them.
 */
package identification.methods

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import identification.methods2.DividerIdentificationMethodListItem
import identification.methods2.FilterIdentificationMethodListItem
import identification.methods2.HeaderIdentificationMethodListItem
import identification.methods2.InformerIdentificationMethodListItem
import identification.methods2.ListItem
import identification.methods2.MethodIdentificationMethodListItem
import ru.quasano.money.identification.view.IdentificationMethodCardView
import ru.quasano.money.images.loader.ImageLoader
import ru.evtatia.sdk.gui.gui.d_2
import ru.evtatia.sdk.gui.gui.e
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryLargeView
import ru.evtatia.sdk.gui.widgetV2.informer.InformerView
import ru.evtatia.sdk.gui.widgetV2.list.item_link.ItemLinkView
import ru.evtatia.sdk.gui.utils.extensions.b

class IdentificationMethodsAdapter(
    private val imageLoader: ImageLoader,
    private val onItemClick: (ListItem) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    /**
     * The adapter's own copy of the shown items; adapter positions index straight into it.
     */
    private val items = arrayListOf<ListItem>()

    /**
     * Replaces the whole list and rebinds every row, with no diffing. The contents are copied into
     * the adapter's list, so later changes to newItems do not show until they are submitted again;
     * an empty list clears the screen.
     */
    fun submitList(newItems : List<ListItem>) {
        this.items.clear()

        this.items.addAll(newItems)
        notifyDataSetChanged()
    }

    private fun getItem(position: Int): ListItem = items[position]

    /**
     * Looks one row ahead. The last row has no next row and gets null; for example, with 3 items,
     * position 2 gives null.
     */
    private fun getNextItem(position: Int): ListItem? {
        return if (position < itemCount - 1) getItem(position + 1) else null
    }

    override fun getItemCount(): Int = items.size

    /**
     * Codes 1 to 5 must match the branches in onCreateViewHolder. An item of any other class
     * throws here rather than being drawn as the wrong row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is FilterIdentificationMethodListItem -> 1
            is HeaderIdentificationMethodListItem -> 2
            is MethodIdentificationMethodListItem -> 3
            is DividerIdentificationMethodListItem -> 4
            is InformerIdentificationMethodListItem -> 5
            else -> {
                throw RuntimeException("Unknown type for item: $item")
            }
        }
    }

    /**
     * Chooses the bind by holder class. The casts hold only while each view type is created for
     * its own item class; otherwise they throw ClassCastException.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ItemLinkViewHolder -> {
                holder.bind(item as FilterIdentificationMethodListItem)

                // Listeners are set again on every bind because holders are recycled, and each one
                // captures the item now at this position.
                holder.itemView.setOnClickListener {
                    onItemClick(item)
                }
            }
            is HeaderViewHolder -> {
                holder.bind(item as HeaderIdentificationMethodListItem)
            }
            is IdentificationMethodViewHolder -> {
                val method = item as MethodIdentificationMethodListItem

                holder.bind(method, imageLoader)

                holder.itemView.setOnClickListener {
                    onItemClick(item)
                }

                // A card followed by another method card gets the e.N bottom margin, and a card
                // before any other row or at the end of the list gets 0. For example, method,
                // method, divider gives e.N and then 0. The margin is set on every bind because a
                // recycled holder keeps the value from its last position.
                val nextItem = getNextItem(position)
                val margin = if (nextItem is MethodIdentificationMethodListItem) {
                    holder.itemView.resources.getDimensionPixelSize(e.N)
                } else {
                    0
                }
                // Overwrites the bottom margin set when the card was created; the cast relies on
                // the margin layout params given in onCreateViewHolder.
                val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = margin

                // A disabled view does not dispatch clicks, so unavailable methods never reach
                // onItemClick even though a listener is set.
                holder.itemView.isEnabled = method.isAvailable
            }
            is DividerViewHolder -> {
                holder.bind(item as DividerIdentificationMethodListItem)
            }
            is InformerViewHolder -> {
                holder.bind(item as InformerIdentificationMethodListItem)
            }
        }
    }

    /**
     * Builds every row view in code rather than inflating layouts; an unknown view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val context = parent.context

        return when (viewType) {
            1 -> {
                val itemLinkView = ItemLinkView(context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }
                ItemLinkViewHolder(itemLinkView)
            }
            2 -> {
                // Gets no layout params here, so the list's layout manager supplies defaults when
                // the view is attached.
                val headlineView = HeadlinePrimaryLargeView(context)
                HeaderViewHolder(headlineView)
            }
            3 -> {
                val cardView = IdentificationMethodCardView(context).apply {
                    // Lets the card's content draw outside its padding and bounds instead of being
                    // clipped.
                    clipToPadding = false
                    clipChildren = false
                    layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        val horizontalMargin = parent.resources.getDimensionPixelSize(e.K)
                        val verticalMargin = parent.resources.getDimensionPixelSize(e.N)
                        setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
                    }
                }
                IdentificationMethodViewHolder(cardView)
            }
            4 -> {
                // A divider is a plain colored view inset only at its start edge; its bind does
                // nothing.
                val cardView = View(context).apply {
                    setBackgroundColor(ContextCompat.getColor(context, d_2.e))
                    layoutParams =
                        ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.b(1)).apply {
                            marginStart = resources.getDimensionPixelSize(e.K)
                        }
                }
                DividerViewHolder(cardView)
            }
            5 -> {
                val informerView = InformerView(context).apply {
                    layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        val horizontalMargin = resources.getDimensionPixelSize(e.K)
                        val verticalMargin = resources.getDimensionPixelSize(e.N)
                        setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
                    }
                }
                InformerViewHolder(informerView)
            }
            else -> throw RuntimeException("Unknown view type: $viewType")
        }
    }
}
