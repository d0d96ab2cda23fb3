/*
 * A RecyclerView ListAdapter that shows ShowcaseRadioDetailItem rows in one of two SDK item views.
 * When itemsWithSubtitle is set, every row uses the large view with a subtitle; otherwise every
 * row uses the plain icon view. getItemViewType picks the layout and onCreateViewHolder turns it
 * into a holder. A checked row shows iconRes as its icon and an unchecked row shows none. Clicks
 * report the row position to onItemClick, and diffing keys rows by their title.
 */
package showcase2

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemViewHolder.ViewItemMarker
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.ItemIconView
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemIconLargeView

internal class RadioItemAdapter(
    private val onItemClick: (Int) -> Unit,
    @DrawableRes private val iconRes: Int? = null,
    private val itemsWithSubtitle: Boolean = false
) : ListAdapter<ShowcaseRadioDetailItem, RadioItemAdapter.BaseItemViewHolder>(ItemDiffCallback()) {

    /**
     * The type depends only on the adapter flag, never on the item: 1 means the large view with a
     * subtitle, 2 means the plain icon view.
     */
    override fun getItemViewType(position: Int): Int {
        return if (itemsWithSubtitle) 1 else 2
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is ItemViewHolder) {
            with(holder.view) {
                title = item.title
                // When iconRes is null the icon is left untouched, even for checked rows.
                iconRes?.let { icon = if (item.checked) AppCompatResources.getDrawable(context, it) else null }
            }
        } else if (holder is LargeItemViewHolder) {
            with(holder.view) {
                title = item.title
                subTitle = item.subTitle
                iconRes?.let { icon = if (item.checked) AppCompatResources.getDrawable(context, it) else null }
            }
        }
        // The click reports the position captured when this row was bound, not the holder's
        // current adapter position.
        holder.view.setOnClickListener {
            onItemClick.invoke(position)
        }
    }

    /**
     * Any viewType other than 1 falls back to the plain icon view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        return with(parent.context) {
            if (viewType == 1) LargeItemViewHolder(ItemIconLargeView(this))
            else ItemViewHolder(ItemIconView(this))
        }
    }

    /**
     * view is open so each subclass can narrow it to its own SDK view type, while the base still
     * exposes a View for the click listener.
     */
    abstract class BaseItemViewHolder(open val view: View) : RecyclerView.ViewHolder(view), ViewItemMarker

    class ItemViewHolder(override val view: ItemIconView) : BaseItemViewHolder(view)

    class LargeItemViewHolder(override val view: ItemIconLargeView) : BaseItemViewHolder(view)

    private class ItemDiffCallback : DiffUtil.ItemCallback<ShowcaseRadioDetailItem>() {
        /**
         * The title is the identity key. Two rows with the same title count as the same item, and
         * a renamed row is treated as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: ShowcaseRadioDetailItem, newItem: ShowcaseRadioDetailItem): Boolean {
            return oldItem.title == newItem.title
        }

        /**
         * Data-class equality compares title, subtitle and checked, so toggling checked rebinds
         * just that row.
         */
        override fun areContentsTheSame(oldItem: ShowcaseRadioDetailItem, newItem: ShowcaseRadioDetailItem): Boolean {
            return oldItem == newItem
        }

    }
}
