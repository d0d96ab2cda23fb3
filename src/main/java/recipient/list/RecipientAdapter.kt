/*
 * Turns RecipientItem lists into RecyclerView rows and passes taps to onItemClick. ListAdapter
 * diffs submitted lists with RecipientItemDiffCallback; getItemViewType gives each item a code,
 * onCreateViewHolder builds the holder and view for that code, and onBindViewHolder casts the
 * holder back and fills it. BrabeNorRecipientItem gets one of two codes depending on its icon, so
 * these three methods must agree on that split.
 */
package recipient.list

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemVectorPrimaryDetailLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.c_2
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemVectorFadeDetailLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemImageRoundDetailLargeView

/**
 * onItemClick receives the bound item itself, whatever its subtype.
 */
internal class RecipientAdapter(
    private val onItemClick: (RecipientItem) -> Unit
) : ListAdapter<RecipientItem, ItemViewHolder<*>>(RecipientItemDiffCallback()) {

    companion object {
        private const val WALLET_VIEW_TYPE = 1
        private const val ALIAS_WITH_PICTURE_VIEW_TYPE = 2
        private const val ALIAS_WITHOUT_PICTURE_VIEW_TYPE = 3
        private const val PLACEHOLDER_VIEW_TYPE = 4
        private const val HINT_VIEW_TYPE = 5
    }

    /**
     * An exhaustive when over the sealed type, so a new RecipientItem subtype won't compile
     * without a code here. Example: a BrabeNorRecipientItem with icon -1 gives 3, any other icon
     * gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is WalletRecipientItem -> WALLET_VIEW_TYPE
            is BrabeNorRecipientItem -> if (item.icon.hasNoIcon()) ALIAS_WITHOUT_PICTURE_VIEW_TYPE else ALIAS_WITH_PICTURE_VIEW_TYPE
            is PlaceholderItem -> PLACEHOLDER_VIEW_TYPE
            is HintItem -> HINT_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder<*>, position: Int) {
        val item = getItem(position)
        when (item) {
            is WalletRecipientItem -> (holder as WalletHolder).bind(item)
            is BrabeNorRecipientItem -> {
                // Repeats getItemViewType's icon test; if the two disagreed, this cast would throw
                // ClassCastException.
                if (item.icon.hasNoIcon()) {
                    (holder as VectorFadeHolder).bind(item)
                } else {
                    (holder as ImageRoundDetailHolder).bind(item)
                }
            }
            is PlaceholderItem -> (holder as PlaceholderHolder).bind(item)
            is HintItem -> (holder as HintHolder).bind(item)
        }

        // Reset on each bind, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener { onItemClick.invoke(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        val context = parent.context
        return when (viewType) {
            // WALLET and PLACEHOLDER both use c_2 views but different holders, so their codes must
            // stay distinct.
            WALLET_VIEW_TYPE -> WalletHolder(
                c_2(context)
            )
            ALIAS_WITHOUT_PICTURE_VIEW_TYPE -> VectorFadeHolder(ItemVectorFadeDetailLargeView(context))
            ALIAS_WITH_PICTURE_VIEW_TYPE -> ImageRoundDetailHolder(ItemImageRoundDetailLargeView(context))
            PLACEHOLDER_VIEW_TYPE -> PlaceholderHolder(c_2(context))
            HINT_VIEW_TYPE -> HintHolder(ItemVectorPrimaryDetailLargeView(context))
            else -> throw RuntimeException("Unknown view type: $viewType")
        }.also {
            // Each row spans the list's width.
            it.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    // An icon of -1 means the item has no picture of its own
    private fun Int.hasNoIcon(): Boolean {
        return this == -1
    }
}
