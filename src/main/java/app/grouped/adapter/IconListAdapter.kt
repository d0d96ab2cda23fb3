/*
 * Shows RadioDetailItem rows through a ListAdapter, with one layout for the whole list. Rows use a
 * title-only ItemIconView, or an ItemIconLargeView with a subtitle when itemsWithSubtitle is set.
 * A checked item shows iconRes, and an unchecked one shows no icon. Clicks report the row's
 * current adapter position to onItemClick. DiffUtil pairs old and new rows by title and redraws a
 * pair when the items are not equal.
 */
package app.grouped.adapter

import adapter.ItemViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.evtatia.sdk.gui.widgetV2.list.item_icon.ItemIconView
import ru.evtatia.sdk.gui.widgetV2.list.item_icon_large.ItemIconLargeView
import ui.items.RadioDetailItem

/**
 * Адаптер списка с одним или двумя текст вью
 */
class IconListAdapter @JvmOverloads constructor(
    private val onItemClick: (Int) -> Unit,
    @DrawableRes private val iconRes: Int? = null,
    private val itemsWithSubtitle: Boolean = false
) : ListAdapter<RadioDetailItem, IconListAdapter.IconBaseViewHolder>(IconItemCallback()) {

    private fun onItemClicked(position: Int, view: View) {
        onItemClick.invoke(position)
    }

    /**
     * Every row gets the same type, so one list cannot mix one-line and two-line rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (itemsWithSubtitle) {
            VIEW_TYPE_TWO_TEXTVIEW
        } else {
            VIEW_TYPE_ONE_TEXTVIEW
        }
    }

    override fun onBindViewHolder(holder: IconBaseViewHolder, position: Int) {
        // сколько текст вью показывать будет решаем на том уровне, где подключаем адаптер
        val item = getItem(position)
        if (holder is IconViewHolder) {
            with(holder.view) {
                setTitle(item.title)
                // With no iconRes, setIcon is never called and the view keeps whatever icon it
                // already had. With iconRes set, an unchecked item clears the icon, so a recycled
                // row does not keep an earlier check mark.
                iconRes?.let {
                    setIcon(if (item.checked) AppCompatResources.getDrawable(context, it) else null)
                }
            }
        } else if (holder is LargeIconViewHolder) {
            with(holder.view) {
                setTitle(item.title)
                setSubTitle(item.subTitle)
                iconRes?.let {
                    setIcon(if (item.checked) AppCompatResources.getDrawable(context, it) else null)
                }
            }
        }
        with(holder.view) {
            // The position is read at click time, so it stays current after a list update even
            // when the row is not rebound.
            setOnClickListener {
                val currentPosition = holder.bindingAdapterPosition
                // NO_POSITION means the holder is no longer bound to an item, and such clicks are
                // dropped.
                if (currentPosition != RecyclerView.NO_POSITION) onItemClicked(currentPosition, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconBaseViewHolder {
        val context = parent.context
        // Rows span the list's width, so their titles have room.
        val rowParams = { RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
        // Type 1 builds the two-line large view, and any other type builds the one-line view.
        return if (viewType == VIEW_TYPE_TWO_TEXTVIEW) {
            LargeIconViewHolder(ItemIconLargeView(context).apply { layoutParams = rowParams() })
        } else {
            IconViewHolder(ItemIconView(context).apply { layoutParams = rowParams() })
        }
    }

    abstract class IconBaseViewHolder(open val view: View) : RecyclerView.ViewHolder(view), ItemViewHolder.ViewItemMarker

    class IconViewHolder(override val view: ItemIconView) : IconBaseViewHolder(view)

    class LargeIconViewHolder(override val view: ItemIconLargeView) : IconBaseViewHolder(view)

    private class IconItemCallback : DiffUtil.ItemCallback<RadioDetailItem>() {

        /**
         * Two items with the same title count as one row during diffing. areContentsTheSame then
         * uses RadioDetailItem equality to decide whether that row is redrawn.
         */
        override fun areItemsTheSame(oldItem: RadioDetailItem, newItem: RadioDetailItem): Boolean {
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: RadioDetailItem, newItem: RadioDetailItem): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        private const val VIEW_TYPE_ONE_TEXTVIEW = 2

        private const val VIEW_TYPE_TWO_TEXTVIEW = 1
    }
}
